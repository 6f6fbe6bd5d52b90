/*
 * Stand-in for the bank's CFCA crypto kit (not served by any registry), written on BouncyCastle with
 * only the members the SDK calls. A caller's real kit takes its place at run time. See the "Stand-ins" section of README.md.
 */
package cmbc.cfca.util.cipher.lib;

/** A crypto session: here a handle only, the work runs on the BouncyCastle provider. */
public class Session {
}
