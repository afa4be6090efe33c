package syratix;

import java.util.Arrays;

/**
 * A player that mines class rules from its own data and answers the opponent's last move with a
 * rule-based move. Proposed rules conclude goalClass.
 */
public class Player {
	
	protected short goalClass;
	protected short counterGoalClass;
	protected short[] currentCase;
	public Strategy strategy;
	protected PartialSupportTree pTree;
	protected double min_support;
	
	
	public Player(short goal, short counterGoal, double support) {
		goalClass = goal;
		counterGoalClass = counterGoal;
		min_support = support;
	}
	
	protected Strategy getStrategy(){
		return strategy;
	}
	
	protected short getGoalClass(){
		return goalClass;
	}
	
	protected void setStrategy(Strategy newStrategy){
		
		strategy = newStrategy.copy();
	}
	
	protected void setGoalClass(short goal){
		goalClass = goal;
	}
	
	protected void setCounterGoalClass(short counterGoal) {
		counterGoalClass = counterGoal;
	}
	
	protected void setMinSupport(double support) {
		min_support = support;
	}
	
	/**
	 * Copies the case so that later changes to the caller's array do not reach currentCase. Must
	 * run before any move, since every search reads currentCase, and after getData, since the
	 * case is handed on to the tree for its deeper searches.
	 */
	protected void getCase(short[] inputCase){
		currentCase = new short[inputCase.length];
		
		for(int i=0; i<inputCase.length; i++)
			currentCase[i] = inputCase[i];
		pTree.setCurrentCase(currentCase);
	}
	
	protected void getData(String dataFile) {
		// getData must run before buildTTree, and buildTTree needs strategy already set.
		String[] args = {"-F" + dataFile, "-S" + min_support};
		pTree = new PartialSupportTree(args);
		pTree.inputDataSet();
		pTree.createPtree();
	}
	
	protected int buildTTree() {
		// The max level is stored in the strategy, where ProposeRule, the depth-first searches and
		// checkRulelevelN read it to bound itemset size.
		int maxLevel = pTree.createTotalSupportTreeINT();
		strategy.setMaxLevel(maxLevel);
		return maxLevel;
	}
	
	protected Move playFirstMove(ActiveHistory gameActiveHistory) {
		// The opening move is a propose at the up threshold.
		return playPropose(strategy.getUpThreshold(), gameActiveHistory);
	}
	
	protected Move playPropose(double confidence, ActiveHistory gameActiveHistory) {
		RuleList ruleList = ProposeRule(confidence, goalClass, gameActiveHistory);
		if(ruleList == null || ruleList.getNumCRs()==0) {
			return null; 
		}
		//Set defending status true
		strategy.setDefendingStatus(true);
		
		//get first rule from the ruleList and remove it from ruleList
		RuleNode rule = ruleList.CutFirstRule();
		
		//convert a rule into a move and return it
		return new Move(MoveType.PROPOSE_RULE, rule);
	}
	
	protected Move playCounterRule(Move lastMove, ActiveHistory gameActiveHistory) {
		RuleNode lastMoveRule = lastMove.getContent(); 
		// The counter rule must strictly beat the last move's confidence, since the level searches
		// stop only on a higher confidence.
		double confidence = lastMoveRule.getConfidence();
		RuleList ruleList = ProposeRule(confidence, goalClass, gameActiveHistory);
		if(ruleList == null || ruleList.getNumCRs()==0) {
			return null; 
		}
		
		//Set defending status true
		strategy.setDefendingStatus(true);
		
		//get first rule from the ruleList and remove it from ruleList
		RuleNode rule = ruleList.CutFirstRule();
		
		//convert a rule into a move and return it
		return new Move(MoveType.COUNTER_RULE, rule);	//return is type counter-rule
	}

	
	protected Move playUnwnatedConsequences(Move lastMove) {
		
		//get the content of last move to a rule
		RuleNode lastMoveRule = lastMove.getContent();
		// UnwantedConsequences returns true when every consequent is accounted for. So a type 3
		// move is built only when some consequent lies outside the current case, and the move
		// carries the opponent's own rule.
		boolean wanted = UnwantedConsequences(lastMoveRule);
		if(!wanted){
			return new Move(MoveType.UNWANTED_CONSEQUENCES, lastMoveRule);
		}
		return null;
		
	}


	protected Move playDistinguish(Move lastMove, ActiveHistory gameActiveHistory) {
		//get the content of last move to a rule
		RuleNode lastMoveRule = lastMove.getContent();
		RuleList ruleList = DistinguishDepthFirst(lastMoveRule, gameActiveHistory);
		if(ruleList == null || ruleList.getNumCRs()==0) {
			return null; //fail
		}
		
		//Get last rule of ruleList, and convert it to a move
		RuleNode rule = ruleList.GetLastRule();
		return new Move(MoveType.DISTINGUISH, rule);	//return is of type Distinguish
	}
	
	protected Move playIncreaseConfidence(Move lastMove, ActiveHistory gameActiveHistory) {
		
		//get the content of last move to a rule
		RuleNode lastMoveRule = lastMove.getContent();
		
		RuleList ruleList = IncreaseConfidenceDepthFirst(lastMoveRule, gameActiveHistory);
		if(ruleList == null || ruleList.getNumCRs()==0) {
			return null; //fail
		}
		
		//Get first rule of ruleList, and convert it to a move
		RuleNode rule = ruleList.GetFirstRule();
		return new Move(MoveType.INCREASE_CONFIDENCE, rule);	//return is of type IncreaseConfidence
	}

	protected Move playWithdraw(Move lastMove, ActiveHistory gameActiveHistory) {
		
		//get the content of last move to a rule
		RuleNode lastMoveRule = lastMove.getContent();
		
		RuleList ruleList = WithdrawUnwantedConsequences(lastMoveRule, strategy.getDefendingStatus(), gameActiveHistory);
		if(ruleList == null || ruleList.getNumCRs()==0) {
			return null; //fail
		}
		
		//Get first rule of ruleList, and convert it to a move
		RuleNode rule = ruleList.GetFirstRule();
		return new Move(MoveType.WITHDRAW_UNWANTED_CONSEQUENCES, rule);	//return is of type Withdraw
	}

	private boolean UnwantedConsequences(RuleNode lastMoveRule) {
		
		short[] consequents = lastMoveRule.getConsequent(); // find out the consequents of the rule
		int i = 0;
		boolean found;
		boolean consequencesOK = true;
		while ((i < consequents.length) && consequencesOK){  //check whether each item in rule consequent appears in the current case
			int j = 0;
			found = false;
			while((j < currentCase.length) && (!found) ){
				// A consequent equal to goalClass or counterGoalClass counts as present even if
				// the case lacks it. For example, case {3,7} with goal 10 gives true for
				// consequent {7,10} and false for {5}. With an empty case the inner loop never
				// runs, so any non-empty consequent gives false, while an empty consequent gives
				// true.
				if(currentCase[j] == consequents[i] || (consequents[i] == goalClass) || (consequents[i] == counterGoalClass)){
					found = true;
				}
				j++;
			}
			if(found)
				i++;
			else
				consequencesOK = false;
		}
		return 	consequencesOK;
	}
	
	private short[] DetermineUnwantedConsequences(short[] consequents) {
		AssocRuleMining arm = new AssocRuleMining();
		short[] unwantedList = null;
		for(int i=0; i<consequents.length; i++){
			boolean found = false;
			int j = 0;
			while((j < currentCase.length) && (!found) ){
				if(currentCase[j] == consequents[i] || (consequents[i] == goalClass) || (consequents[i] == counterGoalClass)){
					found = true;
				}
				j++;
			}
			if(!found){
				short[] elem = new short[1];
				elem[0] = consequents[i];
				unwantedList = arm.append(unwantedList, elem);
			}
		}
		return unwantedList;
	}
	
	private short[] DetermineWantedConsequences(short[] consequents) {
		AssocRuleMining arm = new AssocRuleMining();
		short[] wantedList = null;
		for(int i=0; i<consequents.length; i++){
			boolean found = false;
			int j = 0;
			while((j < currentCase.length) && (!found) ){
				if(currentCase[j] == consequents[i] || (consequents[i] == goalClass) || (consequents[i] == counterGoalClass) ){
					found = true;
				}
				j++;
			}
			if(found){
				short[] elem = new short[1];
				elem[0] = consequents[i];
				wantedList = arm.append(wantedList, elem);
			}
		}
		return wantedList;
	}
	
	
	private RuleList ProposeRule(double confidence, short goal, ActiveHistory gameActiveHistory) {
		
		//call ProposeRulelevel1 for each item in current case
		RuleList ruleList = ProposeRulelevel1(confidence, goal, gameActiveHistory);
		
		RuleNode firstRule = ruleList.GetFirstRule();
		// Larger antecedents are searched only when level 1 gives no rule, or when its best rule
		// is under the up threshold.
		if(firstRule == null || firstRule.getConfidence() < strategy.getUpThreshold()){
			short level = 2;
			boolean done = false;
			// Levels run from 2 up to the case length and stay strictly below the strategy's max
			// level. The loop stops early once the merged list's best rule reaches the up
			// threshold. Each level's list is merged, so rules found at lower levels stay
			// available.
			while (done == false && level <= currentCase.length && level < strategy.getMaxLevel()) {
					RuleList newList = ProposeRulelevelN(confidence, level, goal, gameActiveHistory);
					ruleList.merge(newList);
					firstRule = ruleList.GetFirstRule();
					if((firstRule == null) || (firstRule.getConfidence() < strategy.getUpThreshold())){
						level++;
					}
					else{
						done = true;
					}
			}
		}
		return ruleList;
	}
	
	private RuleList ProposeRulelevel1(double confidence, short goal, ActiveHistory gameActiveHistory) {
		
		double minConf = strategy.getMinConf();
		 
		// The caller's confidence acts as a floor on minConf. For example, minConf 0.5 with
		// confidence 0.7 searches from 0.7.
		if (minConf < confidence) 
			minConf = confidence;
		
		RuleList ruleList = new RuleList();
		
		short i = 0;
		boolean done = false;
		while (i<currentCase.length && done == false){
			
			short level1PossibleFrequentSet[] = new short[2]; 
			level1PossibleFrequentSet[0] = currentCase[i]; 
			level1PossibleFrequentSet[1] = goal;
			//Get support of level1PossibleFrequentSet from FET0tree
			double support = pTree.getSupportForItemSetInTtree(level1PossibleFrequentSet);
			//if support > 0
			if(support > 0.0) {
				short restList[] = new short[1]; 
				restList[0] = level1PossibleFrequentSet[0]; 
				short classList[] = new short[1];
				classList[0] = level1PossibleFrequentSet[1];
				
				//Generate all CARs with a class in classList and each itemset in restList
				ruleList = pTree.generateClassARsFromItemsetConfStrategy(restList, classList, support, minConf, strategy.getMaxConf(), gameActiveHistory);
				RuleNode firstRule = ruleList.GetFirstRule(); 
				//if firstRule.Confidence > confidence
				if (firstRule != null && firstRule.getConfidence() > confidence) {
					done = true;
				}
					
			}
			i++;
		}
		return ruleList;
	}
	
	private RuleList ProposeRulelevelN(double confidence, short level, short goal, ActiveHistory gameActiveHistory) {
		
		double minConf = strategy.getMinConf();
		
		if (minConf < confidence) 
			minConf = confidence;
		
		boolean done = false;
		RuleList ruleList = new RuleList();
		
		short caseSize = (short)currentCase.length;
		
		// Subsets are positions into currentCase, not items. For example, a case of 4 items at
		// level 2 gives 6 index subsets.
		SubsetsGenerator generator = new SubsetsGenerator(caseSize, level);
		
		while (generator.HasNext() && done == false){
			
			//Receive a subset from SubsetsGenerator, each subset shows the positions of the items in currentCase
			short[] indexSet = generator.Next();
			//find the corresponding items in case
			short[] itemSubset = new short[indexSet.length +1];
			for(int i=0; i<indexSet.length; i++){
				itemSubset[i] = currentCase[indexSet[i]];
			}
			itemSubset[indexSet.length] = goal; 
			// The goal is appended last, so the itemset is sorted before the support lookup.
			Arrays.sort(itemSubset);
			//Get its support from the FET0tree
			double support = pTree.getSupportForItemSetInTtree(itemSubset);
			//If(support > 0)
			if (support > 0.0){//generate all CARs with a class in classList and each itemset in restList
				
				short[] restList = new short[indexSet.length];
				for(int i=0; i<indexSet.length; i++){
					restList[i]= currentCase[indexSet[i]];
				}
				Arrays.sort(restList);
				short classList[] = new short[1];
				classList[0] = goal;
				ruleList = pTree.generateClassARsFromItemsetConfStrategy(restList, classList, support, minConf, strategy.getMaxConf(), gameActiveHistory);
				RuleNode rule = ruleList.GetFirstRule();
				//If rule.Confidence > confidence and rule.confidence >=UpThreshold
				if(rule != null && rule.getConfidence() > confidence && rule.getConfidence() >= strategy.getUpThreshold())
					done = true;
			}
		}
		return ruleList;
	}
	
	/**
	 * Returns the items of inputCase found in neither the antecedent nor the consequent, in case
	 * order, or null if there are none. Every caller passes currentCase.
	 */
	private short[] subRuleOfCase(short[] inputCase, short[] antecednt, short[] consequent) {
		int i,j;
		boolean found;
		AssocRuleMining arm = new AssocRuleMining();
		short[] newCase = null;
		//remove antecedence and consequence from currentCase, create a new case and store them in newCase
		for(i=0; i<inputCase.length; i++){
			found = false;
			j = 0;
			while (j<antecednt.length && found == false){
				if (inputCase[i] == antecednt[j]){
					found = true;
				}
				j++;
			}
			if(found == false){
				j = 0;
				while (j<consequent.length && found == false){
					if (inputCase[i] == consequent[j]){
						found = true;
					}
					j++;
				}
				if(found == false){
					short[] elem = new short[1];
					elem[0] = currentCase[i];
					newCase = arm.append(newCase, elem);
				}
			}		
		}
		return newCase;
	}
	
	private RuleList DistinguishDepthFirst(RuleNode inputRule, ActiveHistory gameActiveHistory) {
		
		short[] antecednt = inputRule.getAntecednt();
		short[] consequent = inputRule.getConsequent();
		double distConf = strategy.getDistThreshold();
		double minConf = strategy.getMinConf();
		
		//remove consequent and antecedent from currentCase, create a new case
		short[] newCase = subRuleOfCase(currentCase, antecednt, consequent);
		
		// subRuleOfCase returns null when every case item is in the rule. The null is passed back,
		// and playDistinguish treats it as failure.
		if (newCase != null){
			return DistinguishDepthFirstlevel1(strategy.getMaxLevel(), newCase, antecednt, consequent, minConf, distConf, gameActiveHistory);
		}
		return null;
	}
	
	private RuleList DistinguishDepthFirstlevel1(int maxLevel, short[] newCase, short[] antecednt, short[] consequent, double minConfidence, double disConfidence, ActiveHistory gameActiveHistory) {
		
		double support;
		RuleList ruleList  = new RuleList();
		short i = 0;
		boolean done = false;
		while ((i < newCase.length) && (done == false)){
			short[] currentItemSet;
			currentItemSet = new short[1];
			currentItemSet[0] = newCase[i];
			AssocRuleMining arm = new AssocRuleMining();
			//ExpAntecedent = ExpandRuleAntecedent(antecednt, currentItemSet)
			short[] expAntecedent = arm.append(antecednt, currentItemSet);
			Arrays.sort(expAntecedent);	
			//ExpItemSet = expAntecedent + consequent
			short[] expItemSet = arm.append(expAntecedent, consequent);
			Arrays.sort(expItemSet);
			//support = supportCountTTtree(ExpItemSet0Tree)
			if(expItemSet.length <= maxLevel)
				support = pTree.getSupportForItemSetInTtree(expItemSet);
			else
				support = 0;
			//If(support > 0)
			if(support > 0.0){ 
				//ExpConf = confidenceFromSupportCalculation(ExpAntecedent)
				double ruleConf = pTree.getConfidence(expAntecedent, support);
				//If(ExpConf < minConfidence)
				if (ruleConf < minConfidence){ 
					// check whether this rule is in the history of the game
					RuleNode rule = new RuleNode(expAntecedent, consequent, disConfidence);
					boolean found = gameActiveHistory.search(rule);
					//if it is not in active history, added to ruleList and check whether it <= disConfidence 
					if(found==false){
						// The rule is recorded with disConfidence, the same value used for the
						// history search, not with ruleConf. The search stops once the real
						// confidence is at or below disConfidence.
						ruleList.insertRuleintoRulelist(expAntecedent, consequent, disConfidence);
						if (ruleConf <= disConfidence){
							done = true;
						}
						else
							i++;
					}
					else
						i++;
				}
				else{ //If(expConf >= minConfidence)
					//distinguish from conclusion 
					RuleList conclusionList = pTree.distinguishConclusionHistory(expAntecedent, consequent, minConfidence, disConfidence, gameActiveHistory);
					ruleList.merge(conclusionList);
					//if(last rule of conclusionList.Confidence <= distConf)
					RuleNode lastRule = conclusionList.GetLastRule();
					if (lastRule != null && lastRule.getConfidence() <= disConfidence){
						done = true;
					}
					else
						i++;
				}
			}
			else //if support == 0.0
				i++;
		}
		return ruleList;
	}
	
	private RuleList IncreaseConfidenceDepthFirst(RuleNode inputRule, ActiveHistory gameActiveHistory) {
		
		short[] antecednt = inputRule.getAntecednt();
		short[] consequent = inputRule.getConsequent();
		double confidence = inputRule.getConfidence();
		double minConf = strategy.getMinConf();
		// The rule's confidence is raised to at least minConf, so only expansions strictly above
		// that floor are recorded directly.
		if(confidence < minConf) 
			confidence = minConf;
		
		short[] newCase = subRuleOfCase(currentCase, antecednt, consequent);
		
		return IncreaseConfidenceDepthFirstLevel1(strategy.getMaxLevel(),newCase, antecednt, consequent, confidence, strategy.getUpThreshold(), gameActiveHistory);
	}
	
	private RuleList IncreaseConfidenceDepthFirstLevel1(int maxLevel, short[] newCase, short[] antecednt, short[] consequent, double minConfidence, double upThreshold, ActiveHistory gameActiveHistory) {
		
		double support;
		RuleList ruleList  = new RuleList();
		short i = 0;
		boolean done = false;
		// newCase is null when no case item lies outside the rule, which ends the search with an
		// empty list.
		while ((newCase != null) && (i < newCase.length) && (done == false)){
			short[] currentItemSet;
			currentItemSet = new short[1];
			currentItemSet[0] = newCase[i];
			AssocRuleMining arm = new AssocRuleMining();
			//ExpAntecedent = ExpandRuleAntecedent(antecednt, currentItemSet)
			short[] expAntecedent = arm.append(antecednt, currentItemSet);
			Arrays.sort(expAntecedent);	
			//ExpItemSet = expAntecedent + consequent
			short[] expItemSet = arm.append(expAntecedent, consequent);
			Arrays.sort(expItemSet);
			//support = supportCountTTtree(ExpItemSet0Tree)
			if(expItemSet.length <= maxLevel)
				support = pTree.getSupportForItemSetInTtree(expItemSet);
			else
				support = 0;
			//If(support > 0)
			if(support > 0.0){ 
				//ExpConf = confidenceFromSupportCalculation(ExpAntecedent)
				double confidence = pTree.getConfidence(expAntecedent, support);
				//If(ExpConf > minConfidence)
				if (confidence > minConfidence){ 
					// check whether this rule is in the history of the game
					RuleNode rule = new RuleNode(expAntecedent, consequent, confidence);
					boolean found = gameActiveHistory.search(rule);
					//if it is not in active history, added to ruleList and check whether it >= UpThreshold 
					if(found==false){
						// Unlike distinguish, the rule is recorded with its computed confidence.
						// Reaching upThreshold ends the search.
						ruleList.insertRuleintoRulelist(expAntecedent, consequent, confidence);
						if (confidence >= upThreshold){
							done = true;
						}
						else
							i++;
					}
					else
						i++;
				}
				else{ //If(expConf <= minConfidence)
					//increase confidence from conclusion 
					ruleList.merge(pTree.increaseConfidenceConclusionHistory(expAntecedent, consequent, minConfidence, upThreshold, gameActiveHistory));
					//if(first rule of ruleList.Confidence >= UpThreshold)
					RuleNode firstRule = ruleList.GetFirstRule();
					if (firstRule != null && firstRule.getConfidence() >= upThreshold){
						done = true;
					}
					else
						i++;
				}
			}
			else //if support == 0.0
				i++;
		}
		return ruleList;
	}
	
	private RuleList WithdrawUnwantedConsequences(RuleNode inputRule, boolean defending, ActiveHistory gameActiveHistory) {
		
		RuleList ruleList = new RuleList();
		short[] antecednt = inputRule.getAntecednt();
		short[] consequent = inputRule.getConsequent();
		//Determine the wanted consequences of last move
		short[] wantedConsequneces = DetermineWantedConsequences(consequent);
		//Generate a new item set ItemSet = antecedent + the current consequences
		AssocRuleMining arm	= new AssocRuleMining();
		// Only the consequents the case supports are kept, and the support of the antecedent plus
		// those is looked up again.
		short[] newItemSet = arm.append(antecednt, wantedConsequneces);
		Arrays.sort(newItemSet);
		double support = pTree.getSupportForItemSetInTtree(newItemSet);
		//if(support > 0 )
		if(support > 0.0){
			double withConfidence = pTree.getConfidence(antecednt, support);
			// While defending, a withdrawal is offered only if the reduced rule still meets
			// minConf; otherwise it is offered only if the rule falls below minConf. Rules already
			// in the active history are never offered again.
			if(defending){
				//if(newConf >= minConf)
				if(withConfidence >= strategy.getMinConf()){
					RuleNode rule = new RuleNode(antecednt, wantedConsequneces, withConfidence);
					boolean found = gameActiveHistory.search(rule);
					if (found == false)
						ruleList.insertRuleintoRulelist(antecednt, wantedConsequneces, withConfidence);
				}
			}
			else{
				//if(newconf < minConf)
				if(withConfidence < strategy.getMinConf()){
					RuleNode rule = new RuleNode(antecednt, wantedConsequneces, withConfidence);
					boolean found = gameActiveHistory.search(rule);
					if (found == false)
						ruleList.insertRuleintoRulelist(antecednt, wantedConsequneces, withConfidence);
				}
			}
		}
		return ruleList;
	}
	
	private boolean checkAgreeGame(Move lastMove) {
		AssocRuleMining arm = new AssocRuleMining();
		short[] itemset = arm.append(lastMove.getContent().getAntecednt(), lastMove.getContent().getConsequent());
		Arrays.sort(itemset);
		double support = pTree.getSupportForItemSetInTtree(itemset);
		if(support < min_support)
			return false;
		double conf = pTree.getConfidence(lastMove.getContent().getAntecednt(), support);
		if(conf >= strategy.getMinConf())
			return true;
		return false;
	}
	
	private boolean checkAgreeWin(Move lastMove) {
		if (checkAgreeGame(lastMove)){
			return true;
		}
		AssocRuleMining arm = new AssocRuleMining();
		short[] itemset = arm.append(lastMove.getContent().getAntecednt(), lastMove.getContent().getConsequent());
		Arrays.sort(itemset);
		double support = pTree.getSupportForItemSetInTtree(itemset);
		if(support < min_support)
			return false;
		// Beyond the rule itself, agreement is also reached if some other part of the case
		// predicts the same consequents at least as confidently. Single items are checked first,
		// then larger subsets.
		if(checkRulelevel1(lastMove.getContent())){
			return true;
		}
		if(checkRulelevelN(lastMove.getContent(), (short)2)){
			return true;
		}
		return false;
	}

	protected short[] append(short[] itemSet1, short item) {
		// A null set yields a one-item array, so callers can start from null.
		if (itemSet1 == null){
			short[] itemSet = new short[1];
			itemSet[0] = item;
			return itemSet;
		}
		else{
			short[] newItemSet = new short[itemSet1.length+1];
			for(int index1 = 0; index1<itemSet1.length; index1++){
				newItemSet[index1] = itemSet1[index1];
			}
			newItemSet[itemSet1.length] = item;
			return newItemSet;
		}
	}
	
	private boolean checkRulelevel1(RuleNode rule) {
		
		// The bar is the opponent's rule's own confidence, not the strategy minimum.
		double minConf = rule.getConfidence();
		short[] consequents = rule.getConsequent();
		
		//remove antecedent + consequent from rule, create a new case
		short[] newCase = subRuleOfCase(currentCase, rule.getAntecednt(), rule.getConsequent());
		if(newCase == null)
			return false;
		if(newCase.length == 0)
			return false;
		else{
			for(int i=0; i<newCase.length; i++){
				short[] level1PossibleFrequentSet = append(consequents, newCase[i]);
				Arrays.sort(level1PossibleFrequentSet);
				double support = pTree.getSupportForItemSetInTtree(level1PossibleFrequentSet);
				// The first item under min_support ends the check with false, and later items are
				// not tried.
				if(support < min_support){
					return false;
				}
				short[] newAnt = new short[1];
				newAnt[0] = newCase[i];
				//check confidence
				
				if(pTree.getConfidence(newAnt, support) >= minConf) {
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean checkRulelevelN(RuleNode rule, short level) {
		
		// Each recursive call adds one to level, and the recursion ends with false once level
		// passes the strategy's max level or the number of case items outside the rule.
		if(level > strategy.getMaxLevel())
			return false;
		
		double minConf = rule.getConfidence();
		
		//remove antecedent + consequent from rule, create a new case
		short[] newCase = subRuleOfCase(currentCase, rule.getAntecednt(), rule.getConsequent());
		if(newCase == null)
			return false;
		if(newCase.length < level)
			return false;
		else{//each subset of the new Case
			SubsetsGenerator generator = new SubsetsGenerator((short)newCase.length, level);
			while (generator.HasNext()){
				//Receive a subset from SubsetsGenerator, each subset shows the positions of the items in newCase
				short[] indexSet = generator.Next();
				//find the corresponding items in newCase
				short[] newCaseSubset = new short[indexSet.length];
				for(int i=0; i<indexSet.length; i++){
					newCaseSubset[i]= newCase[indexSet[i]];
				}
				AssocRuleMining arm = new AssocRuleMining();
				//create the itemset of corresponding sub-case + consequent
				short[] itemSubset = arm.append(newCaseSubset, rule.getConsequent());
				Arrays.sort(itemSubset);
				//get its support
				double support = pTree.getSupportForItemSetInTtree(itemSubset);
				// As at level 1, a single subset under min_support ends this level with false, and
				// higher levels are not tried.
				if(support < min_support)
					return false;
				//check its confidence

				if(pTree.getConfidence(newCaseSubset, support) >= minConf){
					return true;
				}
				
			}
			short newLevel = (short)(level +1);
			return checkRulelevelN(rule, newLevel);
		}
	}
	
	protected Move play(Move lastMove, ActiveHistory gameActiveHistory) {
		boolean agree = false;
		// The else pairs with the inner game-mode test, so only an agreeable profile agrees. Win
		// mode uses checkAgreeWin, which accepts every rule checkAgreeGame does and more.
		if(strategy.getAgentProfile() == StrategyConstants.AGENT_PROFILE_AGREEABLE)
			if (strategy.getGameMode() == StrategyConstants.GAME_MODE_WIN)
				agree = checkAgreeWin(lastMove);
			else
				agree = checkAgreeGame(lastMove);
		// A null move signals agreement, the same value returned when no move is found.
		if (agree)
			return null;
		if(strategy.getStrategyMode() == StrategyConstants.STRATEGY_MODE_BUILD)
			return playBuild(lastMove, gameActiveHistory);
		else
			return playDestroy(lastMove, gameActiveHistory);
		
	}
	
	private Move playDestroy(Move lastMove, ActiveHistory gameActiveHistory) {
		
		Move move = null;
		double lastMoveConf = lastMove.getContent().getConfidence();
		
		//make sure minConf really is the minimum confidence that was previously seen from player Propose
		if(strategy.getMinConf() < lastMoveConf) //reset minConf
			strategy.setMinConf(lastMoveConf);
		// Every move produced is inserted into the active history under goalClass, and the
		// searches consult that history to skip rules already played. Any other type leaves move
		// null.
		switch(lastMove.getType()) {
		case MoveType.PROPOSE_RULE: {//opponent's last move is a Propose
			// An opponent propose or counter rule clears defending status. playPropose and
			// playCounterRule set it again when this player answers with a rule.
			strategy.setDefendingStatus(false);
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//Distinguish
				move = playDistinguish(lastMove, gameActiveHistory);
				//CounterRule
				if (move == null){
					move = playCounterRule(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.DISTINGUISH: { //opponent's last move is distinguish 
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//IncreaseConfidence
				move = playIncreaseConfidence(lastMove, gameActiveHistory);
				if(move == null){
					//Propose
					if(strategy.getDefendingStatus()) {
						double confidence = lastMove.getContent().getConfidence();
						move = playPropose(confidence, gameActiveHistory);
					}
					else{
						//CounterRule
						move = playCounterRule(lastMove, gameActiveHistory);
					}
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.UNWANTED_CONSEQUENCES: {	//opponent's last move is unwanted consequences
			//Withdraw
			move = playWithdraw(lastMove, gameActiveHistory);
			if (move == null){
				//Propose
				double confidence = lastMove.getContent().getConfidence();
				move = playPropose(confidence, gameActiveHistory);
				if(move != null)
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.COUNTER_RULE: { //counterRule 
			strategy.setDefendingStatus(false);
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//Distinguish
				move = playDistinguish(lastMove, gameActiveHistory);
				if (move == null){
					//Propose
					double confidence = lastMove.getContent().getConfidence();
					move = playPropose(confidence, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}		
		case MoveType.INCREASE_CONFIDENCE: { //IncreaseConfidence  
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//Distinguish
				move = playDistinguish(lastMove, gameActiveHistory);
				if (move == null){
					//CounterRule
					move = playCounterRule(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.WITHDRAW_UNWANTED_CONSEQUENCES: {	//opponent play withdraw 
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//Distinguish
				move = playDistinguish(lastMove, gameActiveHistory);
				if (move == null){
					//CounterRule
					move = playCounterRule(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		default:
		}
	
		return move;
	}
	
	private Move playBuild(Move lastMove, ActiveHistory gameActiveHistory) {
		Move move = null;
		double lastMoveConf = lastMove.getContent().getConfidence();
		
		//make sure minConf really is the minimum confidence that was previously seen from player Propose
		if(strategy.getMinConf() < lastMoveConf) //reset minConf
			strategy.setMinConf(lastMoveConf);
		// Same move types as playDestroy, but a counter rule or propose is tried before
		// distinguish or increase confidence.
		switch(lastMove.getType()) {
		case MoveType.PROPOSE_RULE: {//opponent's last move is a Propose
			strategy.setDefendingStatus(false);
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//CounterRule
				move = playCounterRule(lastMove, gameActiveHistory);
				if (move == null){
					//Distinguish
					move = playDistinguish(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.DISTINGUISH: { //opponent's last move is distinguish 
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//Propose
				if(strategy.getDefendingStatus()) {
					double confidence = lastMove.getContent().getConfidence();
					move = playPropose(confidence, gameActiveHistory);
				}
				else{
					//CounterRule
					move = playCounterRule(lastMove, gameActiveHistory);
				}
				if (move != null){
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else{
						//IncreaseConfidence
					move = playIncreaseConfidence(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.UNWANTED_CONSEQUENCES: { //opponent's last move is unwanted consequences
			//Withdraw
			move = playWithdraw(lastMove, gameActiveHistory);
			if (move == null){
				//Propose
				double confidence = lastMove.getContent().getConfidence();
				move = playPropose(confidence, gameActiveHistory);
				if(move != null)
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.COUNTER_RULE: { //counterRule 
			strategy.setDefendingStatus(false);
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//Propose
				double confidence = lastMove.getContent().getConfidence();
				move = playPropose(confidence, gameActiveHistory);
				if (move == null){
					//Distinguish
					move = playDistinguish(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}	
		case MoveType.INCREASE_CONFIDENCE: { //IncreaseConfidence  
			//UnwantedConsequences
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//CounterRule
				move = playCounterRule(lastMove, gameActiveHistory);
				if (move == null){
					//Distinguish
					move = playDistinguish(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		case MoveType.WITHDRAW_UNWANTED_CONSEQUENCES: {	//opponent play withdraw 
			move = playUnwnatedConsequences(lastMove);
			if (move == null){
				//CounterRule
				move = playCounterRule(lastMove, gameActiveHistory);
				if (move == null){
					//Distinguish
					move = playDistinguish(lastMove, gameActiveHistory);
					if(move != null)
						gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
				}
				else
					gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			}
			else
				gameActiveHistory.insertRuleintoActiveHistory(goalClass, move);	//insert the new move into histoy
			break;
		}
		default:
		}
	
		return move;
	}
	
}
