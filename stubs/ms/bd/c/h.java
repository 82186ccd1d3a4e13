// Stand-in for the SDK's hidden-string table. The strings stay hidden: nothing is decoded here,
// and every look-up gives null.
package ms.bd.c;

public final class h {
    public static Object a(int id, int flags, long seed, String key, byte[] data) {
        return null;
    }
}
