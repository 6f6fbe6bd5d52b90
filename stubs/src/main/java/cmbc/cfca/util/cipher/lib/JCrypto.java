/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.util.cipher.lib;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/** Entry point of the kit: initialising the software library registers BouncyCastle. */
public class JCrypto {

    private static final JCrypto INSTANCE = new JCrypto();

    public static JCrypto getInstance() {
        return INSTANCE;
    }

    public boolean initialize(String deviceType, Object param) throws cmbc.cfca.sm2rsa.common.PKIException {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        return true;
    }

    public Session openSession(String deviceType) throws cmbc.cfca.sm2rsa.common.PKIException {
        initialize(deviceType, null);
        return new Session();
    }
}
