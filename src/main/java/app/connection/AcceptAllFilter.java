/*
 * Message filter that lets every package name through; the stored delegate is never consulted.
 */
package app.connection;

public class AcceptAllFilter implements MessageFilter {

    public final FilterSource delegate;

    public AcceptAllFilter(FilterSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String pkgName) {
        return true;
    }
}
