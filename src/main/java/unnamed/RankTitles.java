package unnamed;

/**
 * Rank titles as strings
 */
public final class RankTitles {

    //====================================================
    //PUBLIC ===============================================
    /**
     * Rankings
     */
    public static String[]  rankTitles = {
                "SECRET AGENT",
                "SECRET AGENT",
                "MI6 REJECT",
                "HOT BOND GIRL",
                "MAD SCIENTIST",
                "WANTED CRIMINAL",
                "FAILED MEGALOMANIAC",
                "RUTHLESS DICTATOR",
                "EVIL HENCHMAN",
                "CRIMINAL MASTERMIND"
            };

    /**
     * Current rank index
     *
     * @note Static!
     */
    public static int       rankIndex = 0;
    //====================================================
}
