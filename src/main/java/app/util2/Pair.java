/*
 * Immutable two-value tuple with equality and hashing that accept null, so it can serve as a map
 * key when both values can.
 */
package app.util2;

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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact Pair class. Because generic arguments are erased, a Pair<String,
        // Integer> can equal a Pair<Object, Object> that holds equal values.
        Class otherClass = other.getClass();
        if (Pair.class != otherClass) {
            return false;
        }
        Pair otherPair = (Pair) other;
        // Two null components count as equal, but a null on only one side makes the pairs differ.
        A first = this.first;
        if (first == null) {
            if (otherPair.first != null) {
                return false;
            }
        } else if (!first.equals(otherPair.first)) {
            return false;
        }
        B second = this.second;
        if (second == null) {
            if (otherPair.second != null) {
                return false;
            }
        } else if (!second.equals(otherPair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // Example: a first hash of 1 and a second hash of 2 give (1+31)*31+2 = 994, and two nulls
        // give 961.
        int result = ((first == null ? 0 : first.hashCode()) + 31) * 31;
        B second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }
}
