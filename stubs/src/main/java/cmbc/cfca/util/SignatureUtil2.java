/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.util;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.util.cipher.lib.Session;

import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;


/** PKCS#1-style raw signatures: the signature travels as Base64 text bytes. */
public class SignatureUtil2 {

    public byte[] p1SignMessage(String algorithm, byte[] data, SM2PrivateKey key, Session session) throws PKIException {
        try {
            Signature signature = Signature.getInstance(algorithm, KeyUtil.BC);
            signature.initSign(key.getKey());
            signature.update(data);
            return Base64.getEncoder().encode(signature.sign());
        } catch (Exception e) {
            throw new PKIException("signing failed", e);
        }
    }

    public boolean p1VerifyMessage(String algorithm, byte[] data, byte[] base64Signature, PublicKey publicKey, Session session) throws PKIException {
        try {
            Signature signature = Signature.getInstance(algorithm, KeyUtil.BC);
            signature.initVerify(publicKey);
            signature.update(data);
            return signature.verify(Base64.getDecoder().decode(base64Signature));
        } catch (Exception e) {
            throw new PKIException("verifying failed", e);
        }
    }
}
