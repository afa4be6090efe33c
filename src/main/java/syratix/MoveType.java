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
    	switch(moveType)
    	{
			case PROPOSE_RULE : return "PROPOSE RULE";
			case DISTINGUISH : return "DISTINGUISH";
			case UNWANTED_CONSEQUENCES : return  "UNWANTED CONSEQUENCES";
			case COUNTER_RULE : return "COUNTER RULE";
			case INCREASE_CONFIDENCE : return "INCREASE CONFIDENCE";
			case WITHDRAW_UNWANTED_CONSEQUENCES : return "WITHDRAW UNWANTED CONSEQUENCES";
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
			case PROPOSE_RULE : return true;
			case DISTINGUISH : return true;
			case UNWANTED_CONSEQUENCES : return  true;
			case COUNTER_RULE : return true;
			case INCREASE_CONFIDENCE : return true;
			case WITHDRAW_UNWANTED_CONSEQUENCES : return true;
			default : return false;
		}
    	
    }
}
