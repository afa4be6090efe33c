package syratix;

/**
 * <p>Title: MoveNode</p>
 * <p>Description: The elements of the ActiveHistory list. Each node holds a
 * played Move together with the Goal of the player who made it.</p>
 * <p>The Goal is used during the output phase of ActiveHistory, with a check
 * of the form (playerGoal == dictionaryClassAttribute[0]), to name the side
 * of the player.</p>
 * <p>The 'isfirst' flag is not used currently by any method.</p>
 *
 */

public class MoveNode
{
    protected short playerGoal;
    protected Move move;
    /**
     * Package-private so that ActiveHistory can link nodes directly. Null marks the tail.
     */
    MoveNode next = null;
    protected boolean isfirst = true;
    
    public MoveNode(short movePlayer, Move playedMove)
    {
		playerGoal = movePlayer;
		move = playedMove;
    }

    protected Move getMove()
    {
        return move;
    }

    protected String getMoveString()
    {
        return move.output();
    }

    /**
     * Returns the Goal of the player who made the Move of this node.
     * @return Value of the Class the player argues for
     */
    protected short getPlayerGoal()
    {
        return playerGoal;
    }

    protected String output(GameDictionary dictionary, boolean positive)
    {
    	String output = getSide(dictionary, positive);

        output = output + move.output(dictionary);

		return output;
    }
    
    /**
     * In a positive game the side whose goal equals class code [0] is the Opponent, otherwise [0]
     * is the Proponent. Any other goal is labelled with class [1], so only two classes are told
     * apart.
     */
    protected String getSide(GameDictionary dictionary, boolean positive)
    {
    	if(positive)
    	{
    		if(playerGoal == dictionary.getClassesAttributes()[0])
    			return ("Opponent : (" + dictionary.getClasses()[0]) + ")\n";
    		else
    			return ("Proponent : (" + dictionary.getClasses()[1]) + ")\n";
    	}
    	else
    	{
    		if(playerGoal == dictionary.getClassesAttributes()[0])
    			return ("Proponent : (" + dictionary.getClasses()[0]) + ")\n";
    		else
    			return ("Opponent : (" + dictionary.getClasses()[1]) + ")\n";
    	}
    }

    /**
    * @see Move#equals(Move, Move)
    */
    protected boolean equals(short nodePlayerGoal, Move nodeMove)
    {
        if (playerGoal == nodePlayerGoal)
        {
            if (Move.equals(move, nodeMove))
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
        
    /**
     * Compares both the player Goal and the Move of two nodes.
     * @see Move#equals(Move, Move)
     */
    public static boolean equals(MoveNode moveNode1, MoveNode moveNode2)
    {
        
        if (moveNode1.getPlayerGoal() == moveNode2.getPlayerGoal())
        {
            Move move1 = moveNode1.getMove();
            Move move2 = moveNode2.getMove();
            if (Move.equals(move1, move2))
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
    
    // not considering if the moves belong to the same Player
    public static boolean equalMoves(MoveNode moveNode1, MoveNode moveNode2)
    {
    	Move move1 = moveNode1.getMove();
		Move move2 = moveNode2.getMove();
		if (Move.equals(move1, move2))
		{
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Compares only the rule content. The player goal and move type are ignored.
     */
    public static boolean equalRules(MoveNode moveNode1, MoveNode moveNode2)
    {
    	RuleNode rule1 = moveNode1.getMove().getContent();
    	RuleNode rule2 = moveNode2.getMove().getContent();
    	
		if (RuleNode.equals(rule1, rule2))
		{
           return true;
        }
        else
        {
           return false;
        }
    }
}
