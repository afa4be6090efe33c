package syratix;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Mines class association rules from one dataset. The records are first stored in a partial
 * support tree (P-tree): a prefix tree of the sorted records, each node counting the records that
 * pass through it. From it the total support tree (T-tree) is built level by level, holding the
 * support of every itemset that reaches the minimum support.
 * Supports are percentages of the records, the unit of the -S argument.
 */
public class PartialSupportTree extends AssocRuleMining {
	
	/**
	 * A node of the P-tree or of the T-tree: its item, its count of records and its children by
	 * item. In the T-tree the path from the root to a node is the itemset it counts.
	 */
	private static class TreeNode {
		short item;
		int support = 0;
		TreeMap<Short, TreeNode> children = new TreeMap<Short, TreeNode>();
		
		TreeNode(short nodeItem) {
			item = nodeItem;
		}
	}
	
	protected String fileName = null;
	protected double minSupport = 0.0;
	protected short[][] dataArray = new short[0][];
	protected short[] currentCase = null;
	private TreeNode pTreeRoot = new TreeNode((short)0);
	private TreeNode tTreeRoot = new TreeNode((short)0);
	
	/**
	 * Takes "-F" followed by the data file path and "-S" followed by the minimum support.
	 */
	public PartialSupportTree(String[] args) {
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-F"))
				fileName = args[i].substring(2);
			else if (args[i].startsWith("-S"))
				minSupport = Double.parseDouble(args[i].substring(2));
		}
	}
	
	/**
	 * The case the deeper searches may take items from.
	 */
	protected void setCurrentCase(short[] inputCase) {
		currentCase = inputCase;
	}
	
	/**
	 * Reads the data file: one record a line, each a list of positive dictionary codes separated by
	 * white space; blank lines are skipped. A missing or unreadable file or a bad token leaves no
	 * records, with one message on System.err.
	 */
	protected void inputDataSet() {
		ArrayList<short[]> records = new ArrayList<short[]>();
		try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
			String line;
			while ((line = reader.readLine()) != null) {
				StringTokenizer tokenizer = new StringTokenizer(line);
				if (tokenizer.countTokens() == 0)
					continue;
				short[] record = new short[tokenizer.countTokens()];
				for (int i = 0; i < record.length; i++) {
					record[i] = Short.parseShort(tokenizer.nextToken());
					if (record[i] <= 0)
						throw new NumberFormatException("not a dictionary code: " + record[i]);
				}
				Arrays.sort(record);
				records.add(record);
			}
			dataArray = records.toArray(new short[0][]);
		}
		catch (IOException | NumberFormatException e) {
			System.err.println("Cannot read the data file " + fileName + ": " + e.getMessage());
			dataArray = new short[0][];
		}
	}
	
	/**
	 * Builds the P-tree from the records read.
	 */
	protected void createPtree() {
		pTreeRoot = new TreeNode((short)0);
		for (short[] record : dataArray) {
			TreeNode node = pTreeRoot;
			for (short item : record) {
				TreeNode child = node.children.get(item);
				if (child == null) {
					child = new TreeNode(item);
					node.children.put(item, child);
				}
				child.support++;
				node = child;
			}
		}
	}
	
	/**
	 * Builds the T-tree from the P-tree. A candidate of level k is counted only when all its
	 * (k-1)-subsets are frequent.
	 * @return the number of levels, the size of the largest frequent itemset (0 with no records)
	 */
	protected int createTotalSupportTreeINT() {
		tTreeRoot = new TreeNode((short)0);
		for (short[] record : dataArray)
			for (short item : record)
				tTreeRoot.children.putIfAbsent(item, new TreeNode(item));
		
		int level = 1;
		while (true) {
			countLevel(pTreeRoot, new short[0], level);
			if (prune(tTreeRoot, 0, level) == 0)
				return level - 1;
			if (addCandidates(tTreeRoot, new short[0], 0, level + 1) == 0)
				return level;
			level++;
		}
	}
	
	/**
	 * Adds the count of every P-tree node below pNode to the candidates of the level that end
	 * with the node's item and lie on the node's path. Every record is counted once, at the node
	 * where its path reaches the candidate's last item.
	 */
	private void countLevel(TreeNode pNode, short[] path, int level) {
		for (TreeNode child : pNode.children.values()) {
			short[] childPath = append(path, new short[] {child.item});
			if (childPath.length >= level)
				countCandidates(tTreeRoot, childPath, 0, level, child.support);
			countLevel(child, childPath, level);
		}
	}
	
	private void countCandidates(TreeNode tNode, short[] path, int start, int itemsLeft, int count) {
		if (itemsLeft == 1) {
			TreeNode candidate = tNode.children.get(path[path.length - 1]);
			if (candidate != null)
				candidate.support += count;
			return;
		}
		for (int i = start; i < path.length - 1; i++) {
			TreeNode child = tNode.children.get(path[i]);
			if (child != null)
				countCandidates(child, path, i + 1, itemsLeft - 1, count);
		}
	}
	
	/**
	 * Removes the nodes of the level under the minimum support.
	 * @return the number of frequent itemsets left at the level
	 */
	private int prune(TreeNode tNode, int depth, int level) {
		if (depth == level - 1) {
			tNode.children.values().removeIf(child -> child.support * 100.0 / dataArray.length < minSupport);
			return tNode.children.size();
		}
		int frequent = 0;
		for (TreeNode child : tNode.children.values())
			frequent += prune(child, depth + 1, level);
		return frequent;
	}
	
	/**
	 * Joins the frequent itemsets of the level below that share all but their last item into
	 * candidates of the given level, keeping those whose subsets are all frequent.
	 * @return the number of candidates added
	 */
	private int addCandidates(TreeNode tNode, short[] prefix, int depth, int level) {
		int added = 0;
		if (depth == level - 2) {
			for (TreeNode first : tNode.children.values()) {
				for (TreeNode second : tNode.children.tailMap(first.item, false).values()) {
					short[] candidate = append(prefix, new short[] {first.item, second.item});
					if (subsetsFrequent(candidate)) {
						first.children.put(second.item, new TreeNode(second.item));
						added++;
					}
				}
			}
			return added;
		}
		for (TreeNode child : tNode.children.values())
			added += addCandidates(child, append(prefix, new short[] {child.item}), depth + 1, level);
		return added;
	}
	
	private boolean subsetsFrequent(short[] itemSet) {
		for (int i = 0; i < itemSet.length; i++) {
			short[] subset = append(Arrays.copyOfRange(itemSet, 0, i), Arrays.copyOfRange(itemSet, i + 1, itemSet.length));
			if (getSupportForItemSetInTtree(subset) == 0.0)
				return false;
		}
		return true;
	}
	
	/**
	 * Returns the support of the itemset, in any order, as a percentage of the records; 0 when it
	 * is not in the T-tree.
	 */
	protected double getSupportForItemSetInTtree(short[] itemSet) {
		short[] sortedItemSet = copyItemSet(itemSet);
		Arrays.sort(sortedItemSet);
		TreeNode node = tTreeRoot;
		for (short item : sortedItemSet) {
			node = node.children.get(item);
			if (node == null)
				return 0.0;
		}
		return node.support * 100.0 / dataArray.length;
	}
	
	/**
	 * Returns the confidence, as a percentage, of the rule whose antecedent is given and whose
	 * whole itemset has the given support.
	 */
	protected double getConfidence(short[] antecedent, double support) {
		return support / getSupportForItemSetInTtree(antecedent) * 100.0;
	}
	
	/**
	 * Makes, for each class of classList, the rule restList -> {class}, whose whole itemset has the
	 * given support, and keeps it when its confidence lies in [minConf, maxConf] and it is not in
	 * the history.
	 */
	protected RuleList generateClassARsFromItemsetConfStrategy(short[] restList, short[] classList, double support,
			double minConf, double maxConf, ActiveHistory history) {
		RuleList ruleList = new RuleList();
		double confidence = getConfidence(restList, support);
		for (int i = 0; i < classList.length; i++) {
			short[] consequent = {classList[i]};
			if (confidence >= minConf && confidence <= maxConf
					&& !history.search(new RuleNode(restList, consequent, confidence)))
				ruleList.insertRuleintoRulelist(restList, consequent, confidence);
		}
		return ruleList;
	}
	
	/**
	 * Grows the antecedent with further case items, depth first, and keeps the rules under minConf
	 * that are not in the history; stops at the first at or below disConf.
	 */
	protected RuleList distinguishConclusionHistory(short[] antecedent, short[] consequent, double minConf,
			double disConf, ActiveHistory history) {
		RuleList ruleList = new RuleList();
		growAntecedent(antecedent, consequent, 0, true, minConf, disConf, history, ruleList);
		return ruleList;
	}
	
	/**
	 * Grows the antecedent with further case items, depth first, and keeps the rules over minConf
	 * that are not in the history; stops at the first at or above upThreshold.
	 */
	protected RuleList increaseConfidenceConclusionHistory(short[] antecedent, short[] consequent, double minConf,
			double upThreshold, ActiveHistory history) {
		RuleList ruleList = new RuleList();
		growAntecedent(antecedent, consequent, 0, false, minConf, upThreshold, history, ruleList);
		return ruleList;
	}
	
	/**
	 * Adds the case items from position start on that the rule does not hold, one at a time, while
	 * the grown itemset is in the T-tree.
	 * @return true once a kept rule reaches the threshold, which ends the search
	 */
	private boolean growAntecedent(short[] antecedent, short[] consequent, int start, boolean distinguish,
			double minConf, double threshold, ActiveHistory history, RuleList ruleList) {
		for (int i = start; currentCase != null && i < currentCase.length; i++) {
			if (contains(antecedent, currentCase[i]) || contains(consequent, currentCase[i]))
				continue;
			short[] newAntecedent = append(antecedent, new short[] {currentCase[i]});
			Arrays.sort(newAntecedent);
			double support = getSupportForItemSetInTtree(append(newAntecedent, consequent));
			if (support == 0.0)
				continue;
			double confidence = getConfidence(newAntecedent, support);
			if ((distinguish ? confidence < minConf : confidence > minConf)
					&& !history.search(new RuleNode(newAntecedent, consequent, confidence))) {
				ruleList.insertRuleintoRulelist(newAntecedent, consequent, confidence);
				if (distinguish ? confidence <= threshold : confidence >= threshold)
					return true;
			}
			if (growAntecedent(newAntecedent, consequent, i + 1, distinguish, minConf, threshold, history, ruleList))
				return true;
		}
		return false;
	}
	
	private boolean contains(short[] itemSet, short item) {
		for (short member : itemSet)
			if (member == item)
				return true;
		return false;
	}
}
