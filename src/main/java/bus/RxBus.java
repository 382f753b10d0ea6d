package bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: posted objects reach the observers of their type. A sticky event is kept and
 * also handed to observers that subscribe later, until it is cleared.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        Observable<T> events = bus.ofType(type);
        Object sticky = stickyEvents.get(type);
        return sticky == null ? events : events.startWith(type.cast(sticky));
    }

    /**
     * Drops the sticky event of the given type.
     */
    public void clear(Class<?> type) {
        stickyEvents.remove(type);
    }

    /**
     * Drops all sticky events.
     */
    public void clear() {
        stickyEvents.clear();
    }

    public static void unsubscribe(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
