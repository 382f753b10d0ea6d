package app.connection;

public class DelegatingFilter implements MessageFilter {

    public final FilterSource delegate;

    public DelegatingFilter(FilterSource delegate) {
        this.delegate = delegate;
    }

    /**
     * This accepts every package without consulting the delegate.
     */
    @Override
    public boolean accept(String pkgName) {
        return true;
    }
}
