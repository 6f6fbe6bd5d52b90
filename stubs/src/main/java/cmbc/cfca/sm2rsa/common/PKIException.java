/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.sm2rsa.common;

public class PKIException extends Exception {

    private static final long serialVersionUID = 1L;

    public PKIException(String message, Throwable cause) {
        super(message, cause);
    }
}
