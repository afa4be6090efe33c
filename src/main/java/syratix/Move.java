/*
 * Holds one dialogue move as a type code from MoveType plus the RuleNode it carries. It can render
 * itself as text, either translated through a GameDictionary or from the rule's own string. Two
 * moves are compared by type and rule only.
 */
package syratix;

/**
 * <p>Title: Move</p>
 * <p>Description: It models the actual packet of information that will
 * be exchanged in each game. It contains information about the type of
 * move played with it, as well as its content.</p>
 * <p>Its type is one of the constants of MoveType.</p>
 * <p>Its content is always a RuleNode.</p>
 *
 * @see MoveType
 *
 */

public class Move {

    /**
     * Expected to be one of the MoveType constants; an unknown value still prints, only without a
     * label.
     */
    protected int type;
    /**
     * output and equals both dereference this, so it must be set before either is called.
     */
    protected RuleNode contentRule;
    
    public Move(int moveType, RuleNode content)
    {
        type = moveType;
        contentRule = content;
    }
    
    public void setContent(RuleNode content)
    {
        contentRule = content;
    }
    
    public void setType(int moveType)
    {
        type = moveType;
    }
    
    public RuleNode getContent()
    {
        return contentRule;
    }
    
    public int getType()
    {
        return type;
    }
    
    // uses the GameDictionary to print the attributes names
    public String output(GameDictionary dictionary)
    {
        String moveString = "";
        
        // Each constant maps to a fixed phrase. A type not listed leaves the phrase empty, so only
        // the newline and the rule appear.
        switch (type)
        {
            case MoveType.PROPOSE_RULE : moveString = "Proposes a new Rule: ";
                                         break;
            case MoveType.DISTINGUISH :  moveString = "Distinguishes the previous rule: ";
                                         break;
            case MoveType.UNWANTED_CONSEQUENCES
                                      :  moveString =
                                        "States that the previous rule has some Unwanted Consequences: ";
                                         break;
            case MoveType.COUNTER_RULE: moveString = "Proposes a Counter Rule: ";
                                        break;
            case MoveType.INCREASE_CONFIDENCE
                                      : moveString =
                                        "Increases the Confidence of its previous move: ";
                                         break;
            case MoveType.WITHDRAW_UNWANTED_CONSEQUENCES
                                      : moveString =
                                        "Withdraws the Unwanted Consequences of its previous move: ";
                                         break;
       }
        
        moveString = moveString + "\n";
        moveString = moveString + contentRule.output(dictionary);
        return moveString;
    }
    
    /**
     * The same labels as the dictionary version, but the rule text comes from RuleNode.getString
     * instead of being translated.
     */
    public String output()
    {
        String moveString = "";
        
        switch (type)
        {
            case MoveType.PROPOSE_RULE : moveString = "Proposes a new Rule: ";
                                         break;
            case MoveType.DISTINGUISH :  moveString = "Distinguishes the previous rule: ";
                                         break;
            case MoveType.UNWANTED_CONSEQUENCES
                                      :  moveString =
                                        "States that the previous rule has some Unwanted Consequences: ";
                                         break;
            case MoveType.COUNTER_RULE: moveString = "Proposes a Counter Rule: ";
                                        break;
            case MoveType.INCREASE_CONFIDENCE
                                      : moveString =
                                        "Increases the Confidence of its previous move: ";
                                         break;
            case MoveType.WITHDRAW_UNWANTED_CONSEQUENCES
                                      : moveString =
                                        "Withdraws the Unwanted Consequences of its previous move: ";
                                         break;
        }
        
        moveString = moveString + "\n";
        moveString = moveString + contentRule.getString();
        return moveString;
    }

    /**
     * Both moves must be non-null, since getType is called on each. Which player made a move is
     * not compared; MoveNode adds that check.
     */
    public static boolean equals(Move move1, Move move2)
    {
        if (move1.getType() == move2.getType())
        {
            RuleNode rule1 = move1.getContent();
            RuleNode rule2 = move2.getContent();
            
            // The moves count as equal only when their types match and RuleNode.equals also holds
            // for their rules.
            if (RuleNode.equals(rule1, rule2))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    
}
