/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.util;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.util.cipher.lib.Session;
import cmbc.cfca.x509.certificate.X509Cert;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

/**
 * Digital envelopes in the stand-in's own text format, in place of the kit's PKCS#7 envelope:
 * Base64(SM2 encryption of SM4 key and IV for recipient 1) "," ... ":" Base64(symmetric ciphertext).
 */
public class EnvelopeUtil {

    public static byte[] envelopeMessage(byte[] data, String symmetricAlgorithm, X509Cert[] recipients) throws PKIException {
        try {
            byte[] keyAndIv = new byte[32];
            new SecureRandom().nextBytes(keyAndIv);
            StringBuilder envelope = new StringBuilder();
            for (X509Cert recipient : recipients) {
                SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
                engine.init(true, new ParametersWithRandom(ECUtil.generatePublicKeyParameter(recipient.getPublicKey()), new SecureRandom()));
                envelope.append(envelope.length() > 0 ? "," : "")
                        .append(Base64.getEncoder().encodeToString(engine.processBlock(keyAndIv, 0, keyAndIv.length)));
            }
            Cipher cipher = cipher(symmetricAlgorithm, Cipher.ENCRYPT_MODE, keyAndIv);
            envelope.append(':').append(symmetricAlgorithm).append(':').append(Base64.getEncoder().encodeToString(cipher.doFinal(data)));
            return envelope.toString().getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new PKIException("sealing the envelope failed", e);
        }
    }

    public static byte[] openEvelopedMessage(byte[] envelope, SM2PrivateKey key, X509Cert cert, Session session) throws PKIException {
        String[] parts = new String(envelope, StandardCharsets.US_ASCII).split(":");
        if (parts.length != 3) {
            throw new PKIException("not an envelope", null);
        }
        for (String recipient : parts[0].split(",")) {
            byte[] keyAndIv;
            try {
                SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
                engine.init(false, ECUtil.generatePrivateKeyParameter(key.getKey()));
                byte[] sealedKey = Base64.getDecoder().decode(recipient);
                keyAndIv = engine.processBlock(sealedKey, 0, sealedKey.length);
            } catch (Exception notForThisKey) {
                continue;
            }
            try {
                return cipher(parts[1], Cipher.DECRYPT_MODE, keyAndIv).doFinal(Base64.getDecoder().decode(parts[2]));
            } catch (Exception e) {
                throw new PKIException("opening the envelope failed", e);
            }
        }
        throw new PKIException("the envelope is not addressed to this key", null);
    }

    private static Cipher cipher(String algorithm, int mode, byte[] keyAndIv) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm, KeyUtil.BC);
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(keyAndIv, 16), "SM4"), new IvParameterSpec(Arrays.copyOfRange(keyAndIv, 16, 32)));
        return cipher;
    }
}
