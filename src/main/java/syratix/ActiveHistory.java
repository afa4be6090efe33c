package syratix;

/**
 * <p>Title: ActiveHistory</p>
 * <p>Description: It is a linked list holding Moves, as it receives MoveNodes.
 * Its elements (Moves) are intended to model a full dialogue between two Players.</p>
 * <p>The list is kept up to date with every played move, so it can also be
 * used as the current game state.</p>
 * <p>Its output relies on a GameDictionary object to translate the attributes
 * of the played moves.</p>
 *
 */

public class ActiveHistory
{
    /**
     * Head of a singly linked list kept in play order, so the last node is always the latest move.
     * Null means no move has been played yet.
     */
    private MoveNode startMoveList = null;

	/**
	 * Makes a new MoveNode out of the (playerGoal, move) pair it receives,
	 * and appends it to the end of the list.
	 * @param playerGoal The side of the player making the move
	 * @param move The played Move
	 */
    protected void insertRuleintoActiveHistory(short playerGoal, Move move)
    {
		// No tail pointer is kept: each append walks the whole list, so n inserts cost about n*n/2
		// steps. Duplicate (playerGoal, move) pairs are not rejected.
		MoveNode newNode = new MoveNode(playerGoal, move);

        if (startMoveList == null)
        {
            startMoveList = newNode;
        }
        else
        {
            MoveNode index = startMoveList;
            while ( index.next != null )
            {
                index = index.next;
            }
            index.next = newNode;
        }
    }

	/**
	 * Method for checking if a certain pair (Move, playerGoal) is contained in
	 * the ActiveHistory's object called.<br>
	 * The search is matched with the non-static equals function of MoveNode.<br>
	 * @param playerGoal Checked's player side
	 * @param move Checked Move
	 * @return
	 * True : if the pair is finally found<br>
	 * False: otherwise
	 * @see ActiveHistory#search(short, Move, MoveNode)
	 */
	protected boolean search(short playerGoal, Move move)
	{
		return search(playerGoal, move, startMoveList);
	}

	/**
	 * Method for checking the existence of the (Move, ?) pair into the
	 * ActiveHistory list.<br>
	 * The '?' can be symbolised here as either Proponent or Opponent.<br>
	 */
	protected boolean search(Move move)
	{
		return search(move, startMoveList);
	}

	/**
	 * Method for checking the existence of the (RuleNode, ?)
	 * into the Active History list.<br>
	 * The '?' implies that it may be concerning either at Proponent or at
	 * the Opponent.
	 * @param rule
	 * @return True : if the (RuleNode, ?) is actually in, False : otherwise
	 */
	protected boolean search(RuleNode rule)
	{
		return search(rule, startMoveList);
	}

	/**
	 * Given the starting pointer checks the existence of the (playerGoal, Move)
	 * pair within the Active History.
	 * @param playerGoal
	 * @param move
	 * @param moveList Starting Pointer
	 * @return True : the pair is actually found in the list<br>
	 * 		   False: otherwise.
	 * @see ActiveHistory#search(short, Move)
	 */
	private boolean search(short playerGoal, Move move, MoveNode moveList)
	{
		boolean found = false;
		MoveNode linkMoveNode = moveList;

		// Stops at the first match. An empty list gives false.
		while (linkMoveNode != null && !found)
		{
			// A match needs the same player goal as well as Move.equals, which compares the move
			// type and the rule.
			if ( linkMoveNode.equals(playerGoal, move) )
			{
				found = true;
			}
			else
			{
				linkMoveNode = linkMoveNode.next;
			}
		}
		return found;
	}

	/**
	 * Checks the existence of the (Move, ?) in the Active History list.
	 * @param searchMove
	 * @param moveList Starting Pointer
	 * @return
	 * True : if such pair is searched and found<br>
	 * False: otherwise
	 * @see ActiveHistory#search(Move)
	 */
    private boolean search(Move searchMove, MoveNode moveList)
    {
        boolean found = false;
        MoveNode linkMoveNode = moveList;

        while (linkMoveNode != null && !found)
        {
            // The player side is ignored here. Only the move type and the rule content are
            // compared.
            if (Move.equals(linkMoveNode.getMove(), searchMove))
            {
               found = true;
            }
            else {
                linkMoveNode = linkMoveNode.next;
            }
        }
        return found;
    }

	/**
	 * For checking the existence of the (RuleNode, ?) pair within the
	 * Active History list.<br>
	 * The rule of each node is accessed through the Move it holds.
	 * @param searchRule The RuleNode searched.
	 * @param moveList Starting Pointer
	 * @return
	 * True : if such (RuleNode, ?) is found<br>
	 * False: otherwise
	 */
	private boolean search(RuleNode searchRule, MoveNode moveList)
	{
        boolean found = false;
        MoveNode linkMoveNode = moveList;

        while (linkMoveNode != null && !found)
        {
            // Only the rule is compared, so the same rule played under a different move type still
            // counts as found.
            RuleNode rule = linkMoveNode.getMove().getContent();
            if (RuleNode.equals(rule, searchRule))
            {
               found = true;
            }
            else
            {
                linkMoveNode = linkMoveNode.next;
            }
        }
        return found;
    }

    /**
	 * Returns the winner of a Dialogue, which equals the Goal of the player
	 * that made the last move.
     * @param moveList
     * @return Winner of certain Dialogue<br>
     * 		   0 : if the current Active History is empty<br>
     * @see ActiveHistory#getWinner()
	 */
    private short getWinner(MoveNode moveList)
    {
		// Dictionary codes from GameDictionary.link start at 1, so 0 cannot be mistaken for one of
		// them.
		if (moveList == null)
        {
			return 0;
		}
		else
		{
	        MoveNode linkMoveNode = moveList;
	        while (linkMoveNode.next != null)
	        {
	            linkMoveNode = linkMoveNode.next;
	        }
	        // The side that moved last wins, because the game loop ends only when the other side
	        // has no reply.
	        return linkMoveNode.getPlayerGoal();
        }
    }
    
    protected short getWinner()
    {
    	return getWinner(startMoveList);
    }

	/**
	 * Returns the length of a dialogue.
	 * @return Number of moves played in a certain dialogue.
	 */
	protected int dialogueLength()
	{
		if (startMoveList == null) return 0;
		int length = 1;
		MoveNode linkMove = startMoveList.next;
		while (linkMove != null)
		{
			++length;
			linkMove = linkMove.next;
		}
		return length;
	}

	/**
	 * Output in terms of user-understandable format of an Active History's data structure.<br>
	 * The Move-codes are translated, the dictionary apart encodes also the entire
	 * attribute-value pair
	 * @param dictionary
	 * @param positiveGame Decides which class is labelled as Proponent and which as Opponent.
	 */
    protected String output(GameDictionary dictionary, boolean positiveGame)
    {
    	// An empty history yields an empty string rather than a message.
    	if (startMoveList == null) return "";
        return output(startMoveList, dictionary, positiveGame);
    }
    
    private String output(MoveNode moveList, GameDictionary dictionary, boolean positiveGame)
    {
        String output;
        if (moveList == null)
        {
            output = "The dialogue was not that successfull:\n No rules were generated!\n";
            return output;
        }
        // A single move prints no winner footer.
        if (moveList.next == null)
        {
			output = "The dialogue was very short - one round only\n";
			output = output + moveList.output(dictionary, positiveGame);
			return output;
		}
        else
        {
			output = "";
			int round = 1;
			MoveNode linkMoveNode = moveList;
			// The loop stops on the last node so that the last round can be printed followed by
			// the winner footer. For example, three moves print Round 1 to Round 3, then the side
			// of the third move WINS.
			while (linkMoveNode.next != null)
			{
				output = output + "Round : " + round + "\n";
				output = output + linkMoveNode.output(dictionary, positiveGame);
				++round;
				linkMoveNode = linkMoveNode.next;
			}
			output = output + "Round : " + round + "\n";
			output = output + linkMoveNode.output(dictionary, positiveGame);
			output = output + "-------------------------------------------------\n";
			output = output + linkMoveNode.getSide(dictionary, positiveGame) + " WINS THE GAME\n";
			output = output + "**********************************************************\n";
			return output;
		}
    }
}
