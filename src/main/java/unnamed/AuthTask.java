package unnamed;

public class AuthTask extends pc6 {
}
