package unnamed;

public final class AuthInstances {
    public static String finish(StringBuilder sb, String a, String b, String c, String d) {
        LogFormatter.appendAll(sb, a, b, c, d);
        return sb.toString();
    }
}
