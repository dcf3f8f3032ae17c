// Stand-in for SQLCipher's cursor type: the platform's Cursor, as SQLCipher's own is.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
