// Stub: stands in for room-rxjava2's EmptyResultSetException, the error of a Single query that
// found no row.
package g.p;

public final class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
