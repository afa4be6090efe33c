/*
 * Bundles the settings one player plays by: game mode, agent profile and strategy mode as int
 * codes from StrategyConstants, plus a min/max confidence range, three confidence thresholds, two
 * tree-level limits and a defending flag. Fields start at defaults, each parameterised constructor
 * overrides one group of them, and protected setters change single values afterwards. copy gives
 * an independent field-by-field duplicate. output prints the numeric settings and the flag, and
 * getName turns the three mode codes into text.
 */
package syratix;

public class Strategy implements Cloneable {
    
    /**
     * The defaults are win mode, disagreeable profile and build mode, which are codes 1, 2 and 1.
     */
    protected int gameMode = StrategyConstants.GAME_MODE_WIN;
    
    protected int agentProfile = StrategyConstants.AGENT_PROFILE_DISAGREEABLE;
    
    protected int strategyMode = StrategyConstants.STRATEGY_MODE_BUILD;
    
    /**
     * The defaults are 60 for the minimum and 100 for the maximum; the threshold defaults below,
     * taken from StrategyConstants, use the same scale.
     */
    protected double min_conf = 60.0;
    
    protected double max_conf = 100;
    
    /**
     * Defaults to GAME_DOWN_CONFIDENCE (40.0), while drop and up default to WIN_DOWN_CONFIDENCE
     * (20.0) and WIN_UP_CONFIDENCE (70.0).
     */
    protected double dist_threshold = StrategyConstants.GAME_DOWN_CONFIDENCE;
    
    protected double drop_threshold = StrategyConstants.WIN_DOWN_CONFIDENCE;
    
    protected double up_threshold = StrategyConstants.WIN_UP_CONFIDENCE;
    
    /**
     * Has no initialiser, so it is 0 until setMaxLevel or setTreeLevels runs.
     */
    protected int max_level;
    
    protected int considered_levels_no = 5;
    
    protected boolean defending=true;
    
    
    public Strategy()
    {
    }
    
    /**
     * Sets only the three mode codes; the confidences, thresholds, levels and defending flag keep
     * their defaults.
     */
    public Strategy(int game, int profile, int strategy)
    {
        this.gameMode = game;
        this.agentProfile = profile;
        this.strategyMode = strategy;
    }
    
    /**
     * Sets only the confidence range and the three thresholds; the mode codes, levels and
     * defending flag keep their defaults.
     */
    public Strategy(double minConf, double maxConf, double distThreshold, double dropThreshold, double upThreshold)
    {
        this.min_conf = minConf;
        this.max_conf = maxConf;
        this.dist_threshold = distThreshold;
        this.drop_threshold = dropThreshold;
        this.up_threshold = upThreshold;
    }
    
    protected int getGameMode() {
        return gameMode;
    }
    
    protected void setGameMode(int game){
        this.gameMode = game;
    }
    
    protected int getAgentProfile() {
        return agentProfile;
    }
    
    protected void setAgentProfile(int profile){
        this.agentProfile = profile;
    }
    
    protected int getStrategyMode() {
        return strategyMode;
    }
    
    protected void setStrategyMode(int strategy){
        this.strategyMode = strategy;
    }
    
    protected double getMinConf() {
        return this.min_conf;
    }
    
    protected void setMinConf(double minConf){
        this.min_conf=minConf;
    }
    
    protected double getMaxConf() {
        return this.max_conf;
    }
    
    protected void setMaxConf(double maxConf){
        this.max_conf=maxConf;
    }
    
    protected double getDistThreshold() {
        return this.dist_threshold;
    }
    
    protected void setDistThreshold(double distThreshold){
        this.dist_threshold=distThreshold;
    }
    
    protected double getDropThreshold() {
        return this.drop_threshold;
    }
    
    /**
     * This is the only setter for drop_threshold.
     */
    protected void aetDropThreshold(double dropThreshold){
        this.drop_threshold=dropThreshold;
    }
    
    protected double getUpThreshold() {
        return this.up_threshold;
    }
    
    protected void setUpThreshold(double upThreshold){
        this.up_threshold=upThreshold;
    }
    
    protected int getMaxLevel() {
        return this.max_level;
    }
    
    protected void setMaxLevel(int maxLevel){
        this.max_level=maxLevel;
    }
    
    protected int getConsideredLevels() {
        return this.considered_levels_no;
    }
    
    /**
     * The argument is stored as the number of considered levels, which defaults to 5.
     */
    protected void setConsideredLevels(int levelIncrease){
        this.considered_levels_no=levelIncrease;
    }
    
    protected boolean getDefendingStatus(){
        return this.defending;
    }
    
    protected void setDefendingStatus(boolean defendingStatus){
        this.defending=defendingStatus;
    }
    
    /**
     * Sets both tree limits in one call, with the same effect as setMaxLevel followed by
     * setConsideredLevels.
     */
    protected void setTreeLevels(int maxLevel, int levelIncrease) {
        this.max_level=maxLevel;
        this.considered_levels_no=levelIncrease;
    }
    
    /**
     * Prints one setting per line. The three mode codes are left out; getName describes them.
     */
    protected void output()
    {
        System.out.println("min_conf = "+min_conf);
        System.out.println("max_conf = "+max_conf);
        System.out.println("dist_threshold = "+dist_threshold);
        System.out.println("drop_threshold = "+drop_threshold);
        System.out.println("up_threshold = "+up_threshold);
        System.out.println("max_level = "+max_level);
        System.out.println("considered_levels_no = "+considered_levels_no);
        System.out.println("defending = "+defending);
    }
    
    /**
     * A copy for one game: a Player raises its strategy's min confidence and changes its defending
     * status while it plays, and the copy keeps those changes out of the strategy the user set.
     */
    protected Strategy copy() {
        // Every field is a primitive, so the field copy done by Object.clone leaves the duplicate
        // fully independent of this strategy.
        try {
            return (Strategy) clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    
    protected String getName()
    {
        String strategyName;
        
        // Each test checks for one code and treats any other value as the alternative, so an
        // unknown profile reads as disagreeable, an unknown strategy as destroy and an unknown
        // game mode as game. For example, new Strategy(2, 1, 1) yields the Agreeable, Build and
        // Game lines, in that order.
        if (this.agentProfile==StrategyConstants.AGENT_PROFILE_AGREEABLE) {
            strategyName = "Agent Profile : Agreeable\n";
        } else {
            strategyName = "Agent Profile : Disgreeable\n";
        }
        
        if (this.strategyMode==StrategyConstants.STRATEGY_MODE_BUILD) {
            strategyName += "Strategy Mode: Build\n";
        } else {
            strategyName += "Strategy Mode: Destroy\n";
        }
        
        if (this.gameMode==StrategyConstants.GAME_MODE_WIN) {
            strategyName += "Game Mode: Win\n";
        } else {
            strategyName += "Game Mode: Game\n";
        }
        
        return strategyName;
    }
}
