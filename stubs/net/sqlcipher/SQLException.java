// Stand-in for SQLCipher's SQL error: the platform's SQL errors surface as this type.
package net.sqlcipher;

public class SQLException extends RuntimeException {

	public SQLException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
