package ms.bd.c;

/**
 * Only a holder for the nested check type; it has no members of its own.
 */
public class b_2 {
    // A check that takes the SDK's four arguments and answers with its result.
    public abstract static class a_2 {
        public abstract Object a(int intArg, long longArg, String stringArg, Object objectArg);
    }
}
