package unnamed;

/** Builder of a mail link's action-code settings. */
public final class g3 {
    public String a;
    public String b;
    public String c;
    public boolean d;
    public String e;
    public boolean f;
    public String g;
    public String h;
}
