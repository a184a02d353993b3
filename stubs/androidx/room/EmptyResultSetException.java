// Stub: stands in for room-rxjava2's androidx.room.EmptyResultSetException (room-rxjava2 is not
// served), the error of a Single query that found no row.
package androidx.room;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
