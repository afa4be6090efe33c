package syratix;

/**
 * A list of RuleNodes linked through RuleNode.next, kept in descending order of confidence, so
 * the first rule is the best and the last the lowest.
 */
public class RuleList {
	
	protected RuleNode startRulelist = null;
	protected int numRules = 0;
	
	/**
	 * Makes a new RuleNode and places it after every rule of equal or higher confidence.
	 */
	protected void insertRuleintoRulelist(short[] antecedent, short[] consequent, double confidence) {
		RuleNode newNode = new RuleNode(antecedent, consequent, confidence);
		
		if (startRulelist == null || startRulelist.getConfidence() < confidence) {
			newNode.next = startRulelist;
			startRulelist = newNode;
		}
		else {
			RuleNode index = startRulelist;
			while (index.next != null && index.next.getConfidence() >= confidence)
				index = index.next;
			newNode.next = index.next;
			index.next = newNode;
		}
		numRules++;
	}
	
	/**
	 * Returns the rule of highest confidence, or null on an empty list.
	 */
	protected RuleNode GetFirstRule() {
		return startRulelist;
	}
	
	/**
	 * Returns the rule of lowest confidence, or null on an empty list.
	 */
	protected RuleNode GetLastRule() {
		RuleNode index = startRulelist;
		while (index != null && index.next != null)
			index = index.next;
		return index;
	}
	
	/**
	 * Removes the first rule from the list and returns it; null on an empty list.
	 */
	protected RuleNode CutFirstRule() {
		RuleNode firstRule = startRulelist;
		if (firstRule != null) {
			startRulelist = firstRule.next;
			firstRule.next = null;
			numRules--;
		}
		return firstRule;
	}
	
	protected int getNumCRs() {
		return numRules;
	}
	
	/**
	 * Adds every rule of the other list to this one, keeping the order of confidence.
	 */
	protected void merge(RuleList otherList) {
		for (RuleNode rule = otherList.GetFirstRule(); rule != null; rule = rule.next)
			insertRuleintoRulelist(rule.getAntecednt(), rule.getConsequent(), rule.getConfidence());
	}
}
