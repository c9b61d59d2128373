package unnamed;

/** Logs in on the first test of a class; later tests start from the main menu. */
abstract class SignedInPhone extends Phone {

    protected static MainMenu4 start() {
        return UserStore.hasRecords() ? home() : register();
    }
}
