package syratix;

/**
 * Two players reply to each other in turn. The game ends as soon as the side to move returns no
 * Move.
 */
public class DialogueGame
{
	private Player pro;
	private Player opp;
	private ActiveHistory gameHistory = null;
	private int rounds;

	/**
	 * Constructor for creating two players; the opponent gets five times
	 * the support of the proponent.
	 * @param proGoal Goal of proponent
	 * @param oppGoal Goal of opponent
	 * @param support
	 */
	public DialogueGame(short proGoal, short oppGoal, double support)
	{
		pro = new Player(proGoal, oppGoal, support);
		// For example, support 0.1 gives the proponent 0.1 and the opponent 0.5.
		opp = new Player(oppGoal, proGoal, support*5);
		rounds = 0;
	}

	/**
	 * Constructor for creating two players, with an array holding the
	 * support of the proponent (index 0) and of the opponent (index 1).
	 * @param proGoal Goal of proponent
	 * @param oppGoal Goal of opponent
	 * @param support
	 */
	public DialogueGame(short proGoal, short oppGoal, double[] support)
	{
		// support must hold at least two entries: index 0 for the proponent, index 1 for the
		// opponent.
		pro = new Player(proGoal, oppGoal, support[0]);
		opp = new Player(oppGoal, proGoal, support[1]);
		rounds = 0;
	}

	protected Player getProponent()
	{
		return pro;
	}
	
	protected Player getOpponent()
	{
		return opp;
	}
	
	protected ActiveHistory getGameHistory()
	{
		return gameHistory;
	}
	
	protected int getRounds()
	{
		return rounds;
	}

	/**
	 * Sets the instances of player strategies to the specified ones
	 * @param proStrategy
	 * @param oppStrategy
	 */
	protected void setStrategy(Strategy proStrategy, Strategy oppStrategy)
	{
		pro.setStrategy(proStrategy);
		opp.setStrategy(oppStrategy);
	}

	protected void getData(String proDataFile, String oppDataFile)
	{
		pro.getData(proDataFile);
		opp.getData(oppDataFile);

		pro.buildTTree();
		opp.buildTTree();
	}

	private void setCase(short[] inputCase)
	{
		pro.getCase(inputCase);
		opp.getCase(inputCase);
	}

	/**
	 * Plays a full two-party game, one against the other
	 * @param currentCase
	 * @return The goal of the winner (proGoal or oppGoal), 0 if no move was played
	 */
	public short playGame(short[] currentCase)
	{
		setCase(currentCase);
		// A new history is made for each game. rounds is not reset here, so it keeps counting
		// across calls.
		gameHistory = new ActiveHistory();

		Move firstMove = pro.playFirstMove(gameHistory);
		boolean opponentPlayedFirst = false;
		// If the proponent cannot open, the opponent opens, and the roles in the loop below swap
		// for the whole game.
		if (firstMove == null)
		{
			firstMove = opp.playFirstMove(gameHistory);
			opponentPlayedFirst = true;
		}

		if (firstMove != null)
		{
			if (!opponentPlayedFirst)
			{
				gameHistory.insertRuleintoActiveHistory(pro.getGoalClass(), firstMove);
			}
			else
			{
				gameHistory.insertRuleintoActiveHistory(opp.getGoalClass(), firstMove);
			}
			++rounds;
			Move move1 = null, move2 = null, lastMove = firstMove;
			// Each pass is one reply and one counter-reply. The loop ends as soon as either side
			// returns null.
			while (lastMove != null)
			{
				// This is counted before the reply is known, so an unanswered move still adds a
				// round. An opening with no reply gives rounds = 2.
				++rounds;
				if (!opponentPlayedFirst)
				{
					move1 = opp.play(lastMove, gameHistory);
				}
				else
				{
					move1 = pro.play(lastMove, gameHistory);
				}
				if (move1 != null)
				{
					++rounds;
					if (!opponentPlayedFirst)
					{
						move2 = pro.play(move1, gameHistory);
					}
					else
					{
						move2 = opp.play(move1, gameHistory);
					}
					lastMove = move2;
				}
				else
				{
					lastMove = move1;
				}
			}
		}

		// This is 0 when neither side could play a first move.
		return gameHistory.getWinner();
	}
}
