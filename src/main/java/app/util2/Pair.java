package app.util2;

/**
 * Immutable pair whose two parts may be null. Two pairs are equal when both parts are equal, with
 * null matching only null.
 */
public final class Pair<A, B> {

    public final A first;
    public final B second;

    public Pair(A first, B second) {

        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object objo2) {
        if (this == objo2) {
            return true;
        }
        if (objo2 == null) {
            return false;
        }
        Class cls3 = objo2.getClass();
        // Exact class match, so a pair never equals an instance of any other type.
        if (Pair.class != cls3) {
            return false;
        }
        Pair pair22 = (Pair) objo2;
        A obj = this.first;
        if (obj == null) {
            if (pair22.first != null) {
                return false;
            }
        } else if (!obj.equals(pair22.first)) {
            return false;
        }
        B obj2 = this.second;
        if (obj2 == null) {
            if (pair22.second != null) {
                return false;
            }
        } else if (!obj2.equals(pair22.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A obj = this.first;
        // Null parts hash as 0, so a pair of two nulls hashes to (0 + 31) * 31 + 0 = 961.
        int i = ((obj == null ? 0 : obj.hashCode()) + 31) * 31;
        B obj2 = this.second;
        return i + (obj2 != null ? obj2.hashCode() : 0);
    }
}
