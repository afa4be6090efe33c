package syratix;

/**
 * <p>Title: MoveType</p>
 * <p>Description: The constants for the types of a Move, with methods for
 * translating a type to text and checking its validity.</p>
 * @see Move
 */

public final class MoveType
{

	/** Proposes a new rule. */
    protected static final int PROPOSE_RULE = 1;

    /** Distinguishes the previous rule. */
    protected static final int DISTINGUISH = 2;

    /** States that the previous rule has some unwanted consequences. */
    protected static final int UNWANTED_CONSEQUENCES = 3;

    /** Proposes a counter rule. */
    protected static final int COUNTER_RULE = 4;

    /** Increases the confidence of the previous move. */
    protected static final int INCREASE_CONFIDENCE = 5;

    /** Withdraws the unwanted consequences of the previous move. */
    protected static final int WITHDRAW_UNWANTED_CONSEQUENCES = 6;

    protected static String translate(int moveType)
    {
    	// These literals must stay in step with the constants above. Renumbering a constant
    	// without changing them would mistranslate it.
    	switch(moveType)
    	{
			case 1 : return "PROPOSE RULE";
			case 2 : return "DISTINGUISH";
			case 3 : return  "UNWANTED CONSEQUENCES";
			case 4 : return "COUNTER RULE";
			case 5 : return "INCREASE CONFIDENCE";
			case 6 : return "WITHDRAW UNWANTED CONSEQUENCES";
			default : return "INVAILD MOVE TYPE";
		}
    }
    
    /**
     * Only 1 to 6, the values of the constants above, are accepted.
     */
    protected static boolean vaildType(int moveType)
    {
    	switch(moveType)
    	{
			case 1 : return true;
			case 2 : return true;
			case 3 : return  true;
			case 4 : return true;
			case 5 : return true;
			case 6 : return true;
			default : return false;
		}
    	
    }
}
