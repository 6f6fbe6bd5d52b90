/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.sm2.signature;

import java.security.PrivateKey;

/** An SM2 private key. */
public class SM2PrivateKey {

    private final PrivateKey key;

    public SM2PrivateKey(PrivateKey key) {
        this.key = key;
    }

    public PrivateKey getKey() {
        return key;
    }
}
