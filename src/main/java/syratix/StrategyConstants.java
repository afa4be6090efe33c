package syratix;

public class StrategyConstants{
    
    /**
     * All three groups reuse the values 1 and 2, so an int alone does not show its group, and a
     * constant from the wrong group still compares equal.
     */
    protected static final int GAME_MODE_WIN = 1;
    
    protected static final int GAME_MODE_GAME = 2;
    
    protected static final int AGENT_PROFILE_AGREEABLE = 1;
    
    protected static final int AGENT_PROFILE_DISAGREEABLE = 2;
    
    protected static final int STRATEGY_MODE_BUILD = 1;
    
    protected static final int STRATEGY_MODE_DESTROY = 2;
    
    
    /*---THRESHOLDS---*/
    
    protected static final double WIN_UP_CONFIDENCE = 70.0;
    
    /**
     * Each mode keeps up above down: Win spans 20 to 70, and Game the narrower 40 to 55.
     */
    protected static final double GAME_UP_CONFIDENCE = 55.0;
    
    protected static final double WIN_DOWN_CONFIDENCE = 20.0;
    
    protected static final double GAME_DOWN_CONFIDENCE = 40.0;
    
    /*---STRATEGY COMBINATIONS---*/
    
    //combinations of game mode
    //profile mode
    //strategy mode 
    
    protected static final int[] GAME_MODE_ALLGAME = {GAME_MODE_GAME,GAME_MODE_GAME};//players all game
    /**
     * Position in these pairs stands for the player, so PROGAME and PROWIN differ only in order.
     * Only the array references are final; their elements can still be written.
     */
    protected static final int[] GAME_MODE_ALLWIN = {GAME_MODE_WIN,GAME_MODE_WIN};//players all win
    protected static final int[] GAME_MODE_PROGAME = {GAME_MODE_GAME,GAME_MODE_WIN};//one game, one win
    protected static final int[] GAME_MODE_PROWIN = {GAME_MODE_WIN,GAME_MODE_GAME};//one win, one game
    
    protected static final int[] STRATEGY_MODE_ALLBUILD = {STRATEGY_MODE_BUILD,STRATEGY_MODE_BUILD};//all build
    protected static final int[] STRATEGY_MODE_ALLDESTROY = {STRATEGY_MODE_DESTROY,STRATEGY_MODE_DESTROY};//all destroy
    protected static final int[] STRATEGY_MODE_PROBUILD = {STRATEGY_MODE_BUILD,STRATEGY_MODE_DESTROY};//one build,one destroy
    protected static final int[] STRATEGY_MODE_PRODESTROY = {STRATEGY_MODE_DESTROY,STRATEGY_MODE_BUILD};//one destroy,one build
    
    /**
     * The profile arrays hold three entries, not two.
     */
    protected static final int[] PERSUASIVE_AGNET = {AGENT_PROFILE_AGREEABLE,AGENT_PROFILE_AGREEABLE,AGENT_PROFILE_AGREEABLE};//all persuasive       
    protected static final int[] EXHAUST_AGNET = {AGENT_PROFILE_DISAGREEABLE,AGENT_PROFILE_DISAGREEABLE,AGENT_PROFILE_DISAGREEABLE};//all exhausitive
    
}
