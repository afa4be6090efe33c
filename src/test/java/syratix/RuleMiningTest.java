/*
 * Writes record lines to temporary .num files and builds a PartialSupportTree over each with
 * inputDataSet, createPtree and createTotalSupportTreeINT, in that order, since each step reads
 * what the one before it left. Supports, level counts, rule lists and Player moves are then
 * compared with values counted by hand from the records.
 */
package syratix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The rule-mining classes as Player uses them, on records written here. Items 1 to 5 are case
 * features, 8 and 9 the classes; with ten records one record is 10%.
 */
public class RuleMiningTest {

    /**
     * With the blank line skipped, these ten records are {1,2,8} three times, {1,3,8}, {1,3,9},
     * {1,2,3,9}, {1,5,9}, {2,3,9}, {2,9} and {4,8}; every expected percentage below is a count
     * from this list times ten.
     */
    private static final String RECORDS = "1 2 8\n1 2 8\n1 2 8\n1 3 8\n1 3 9\n1 2 3 9\n1 5 9\n2 3 9\n2 9\n\n4 8\n";

    private static String dataFile(String records) throws IOException {
        File file = File.createTempFile("records", ".num");
        file.deleteOnExit();
        Files.writeString(file.toPath(), records);
        return file.getPath();
    }

    private static PartialSupportTree tree(String records, double minSupport) throws IOException {
        // minSupport is appended as a double, so 5 becomes "-S5.0", which the constructor reads
        // back with Double.parseDouble.
        PartialSupportTree tree = new PartialSupportTree(new String[] {"-F" + dataFile(records), "-S" + minSupport});
        tree.inputDataSet();
        tree.createPtree();
        tree.createTotalSupportTreeINT();
        return tree;
    }

    /** A player for class 8 against 9, on the case {1,2,3}, as DialogueGame sets it up. */
    private static Player player(Strategy strategy, double minSupport, String records) throws IOException {
        Player player = new Player((short) 8, (short) 9, minSupport);
        player.setStrategy(strategy);
        player.getData(dataFile(records));
        player.buildTTree();
        player.getCase(items(1, 2, 3));
        return player;
    }

    private static short[] items(int... codes) {
        short[] itemSet = new short[codes.length];
        for (int i = 0; i < codes.length; i++) {
            itemSet[i] = (short) codes[i];
        }
        return itemSet;
    }

    @Test
    public void supportsAndConfidencesAreCountedFromTheRecords() throws IOException {
        PartialSupportTree tree = tree(RECORDS, 5);

        // Item 1 is in the first seven records: 7 of 10 is 70%.
        assertEquals(70.0, tree.getSupportForItemSetInTtree(items(1)), 1e-9);
        // {1,8} is in the first four records; the items are given out of order, which the lookup
        // sorts away.
        assertEquals(40.0, tree.getSupportForItemSetInTtree(items(8, 1)), 1e-9);
        assertEquals(30.0, tree.getSupportForItemSetInTtree(items(8, 2, 1)), 1e-9);
        // Only the record {1,2,3,9} holds all four, which is 10%, yet it stays in the T-tree
        // because 5% is less than one record.
        assertEquals(10.0, tree.getSupportForItemSetInTtree(items(9, 3, 2, 1)), 1e-9);
        // No record holds both 5 and 8, so the pair was pruned from the T-tree and reads as 0.
        assertEquals(0.0, tree.getSupportForItemSetInTtree(items(5, 8)), 1e-9);
        // {1,2} is in four records (40%), so a whole-rule support of 30 gives 30 / 40 * 100 = 75.
        assertEquals(75.0, tree.getConfidence(items(1, 2), 30.0), 1e-9);
    }

    @Test
    public void theMinimumSupportCutsItemsetsOutAndBoundsTheLevels() throws IOException {
        PartialSupportTree tree = new PartialSupportTree(new String[] {"-F" + dataFile(RECORDS), "-S5"});
        tree.inputDataSet();
        tree.createPtree();
        // At 5% any itemset found in one record is frequent, so the largest, {1,2,3,9}, makes four
        // levels.
        assertEquals(4, tree.createTotalSupportTreeINT());

        tree = new PartialSupportTree(new String[] {"-F" + dataFile(RECORDS), "-S15"});
        tree.inputDataSet();
        tree.createPtree();
        // At 15% an itemset needs two of the ten records: {4} and {1,2,3,9} drop out and no
        // four-item set is left, so there are three levels, such as {1,2,8}.
        assertEquals(3, tree.createTotalSupportTreeINT());
        assertEquals(0.0, tree.getSupportForItemSetInTtree(items(4)), 1e-9);
        assertEquals(0.0, tree.getSupportForItemSetInTtree(items(1, 2, 3, 9)), 1e-9);
        // {1,3,9} is in {1,3,9} and {1,2,3,9}, two records, so 20%.
        assertEquals(20.0, tree.getSupportForItemSetInTtree(items(1, 3, 9)), 1e-9);
    }

    @Test
    public void aMissingFileOrABadTokenLeavesNoRecords() throws IOException {
        PartialSupportTree missing = new PartialSupportTree(new String[] {"-F" + new File("no-such-file.num").getPath(), "-S1"});
        missing.inputDataSet();
        missing.createPtree();
        // With no records the first level has no items, so prune returns 0 and so does the level
        // count.
        assertEquals(0, missing.createTotalSupportTreeINT());

        // The bad token on the second line discards the whole file, the good first line included,
        // so even item 1 has no support.
        PartialSupportTree bad = new PartialSupportTree(new String[] {"-F" + dataFile("1 2 8\n1 x 8\n"), "-S1"});
        bad.inputDataSet();
        bad.createPtree();
        assertEquals(0, bad.createTotalSupportTreeINT());
        assertEquals(0.0, bad.getSupportForItemSetInTtree(items(1)), 1e-9);
    }

    @Test
    public void ruleListKeepsDescendingConfidence() {
        RuleList ruleList = new RuleList();
        ruleList.insertRuleintoRulelist(items(1), items(8), 60.0);
        ruleList.insertRuleintoRulelist(items(2), items(8), 90.0);
        // Equal to the 60 already there, {3} goes after {1}, giving 90 {2}, 60 {1}, 60 {3}.
        ruleList.insertRuleintoRulelist(items(3), items(8), 60.0);
        RuleList other = new RuleList();
        other.insertRuleintoRulelist(items(4), items(8), 75.0);
        // The merged 75 rule lands between them, giving {2}, {4}, {1}, {3}.
        ruleList.merge(other);

        assertEquals(4, ruleList.getNumCRs());
        assertArrayEquals(items(3), ruleList.GetLastRule().getAntecednt());
        assertArrayEquals(items(2), ruleList.CutFirstRule().getAntecednt());
        assertArrayEquals(items(4), ruleList.CutFirstRule().getAntecednt());
        assertArrayEquals(items(1), ruleList.CutFirstRule().getAntecednt());
        assertEquals(1, ruleList.getNumCRs());
        ruleList.CutFirstRule();
        assertNull(ruleList.GetFirstRule());
        assertNull(ruleList.GetLastRule());
    }

    @Test
    public void classRulesOutsideTheConfidenceRangeOrInTheHistoryAreLeftOut() throws IOException {
        PartialSupportTree tree = tree(RECORDS, 5);
        ActiveHistory history = new ActiveHistory();
        // {1,2,8} is in three records, 30%.
        double support = tree.getSupportForItemSetInTtree(items(1, 2, 8));

        // With {1,2} at 40%, the confidence is 75, which lies inside [60, 100].
        RuleList rules = tree.generateClassARsFromItemsetConfStrategy(items(1, 2), items(8), support, 60, 100, history);
        assertEquals(1, rules.getNumCRs());
        assertEquals(75.0, rules.GetFirstRule().getConfidence(), 1e-9);
        // 75 is under the lower bound of 80; in the next call it is over the upper bound of 70.
        assertEquals(0, tree.generateClassARsFromItemsetConfStrategy(items(1, 2), items(8), support, 80, 100, history).getNumCRs());
        assertEquals(0, tree.generateClassARsFromItemsetConfStrategy(items(1, 2), items(8), support, 60, 70, history).getNumCRs());

        // Once the same rule is in the history under class 8, it is expected to be left out even
        // inside the range.
        history.insertRuleintoActiveHistory((short) 8, new Move(MoveType.PROPOSE_RULE, rules.GetFirstRule()));
        assertEquals(0, tree.generateClassARsFromItemsetConfStrategy(items(1, 2), items(8), support, 60, 100, history).getNumCRs());
    }

    @Test
    public void deeperSearchesGrowOnlyWithCaseItemsAndStopAtTheirThresholds() throws IOException {
        PartialSupportTree tree = tree(RECORDS, 5);
        ActiveHistory history = new ActiveHistory();

        // {1,2}->8 (75%) is not under 60; {1,3}->8 (33%) is, and ends the search at 40
        tree.setCurrentCase(items(1, 2, 3, 5));
        // {1,2} is tried first: 75 is not under 60, and its growths {1,2,3} and {1,2,5} have no
        // support with 8. Then {1,3}->8 gives 10 / 30 * 100, about 33.3, so it is kept and, being
        // at most 40, stops the search.
        RuleList distinguished = tree.distinguishConclusionHistory(items(1), items(8), 60, 40, history);
        assertEquals(1, distinguished.getNumCRs());
        assertArrayEquals(items(1, 3), distinguished.GetLastRule().getAntecednt());
        // without 3 in the case the records' {1,3}->8 may not be used
        tree.setCurrentCase(items(1, 2, 5));
        // Here {1,2} gives 75 again and {1,5} has no support with 8, so nothing is kept.
        assertEquals(0, tree.distinguishConclusionHistory(items(1), items(8), 60, 40, history).getNumCRs());

        tree.setCurrentCase(items(1, 2, 3));
        // {1,2}->8 at 75 is over 60 and at least 70, so it is kept and ends the search at once.
        RuleList increased = tree.increaseConfidenceConclusionHistory(items(1), items(8), 60, 70, history);
        assertEquals(1, increased.getNumCRs());
        assertArrayEquals(items(1, 2), increased.GetFirstRule().getAntecednt());
        history.insertRuleintoActiveHistory((short) 8, new Move(MoveType.INCREASE_CONFIDENCE, increased.GetFirstRule()));
        // With {1,2}->8 in the history, the rest, {1,2,3} with no support and {1,3} at 33.3, find
        // nothing over 60.
        assertEquals(0, tree.increaseConfidenceConclusionHistory(items(1), items(8), 60, 70, history).getNumCRs());
    }

    @Test
    public void aPlayerProposesARuleForItsGoalFromItsData() throws IOException {
        Player player = player(new Strategy(), 5.0, RECORDS);

        Move move = player.playFirstMove(new ActiveHistory());
        assertNotNull(move);
        assertEquals(MoveType.PROPOSE_RULE, move.getType());
        assertArrayEquals(items(8), move.getContent().getConsequent());
        // This is the 75% rule {1,2}->8 worked out from the same records in the first test.
        assertArrayEquals(items(1, 2), move.getContent().getAntecednt());
        assertEquals(75.0, move.getContent().getConfidence(), 1e-9);
    }

    @Test
    public void aPlayerDistinguishesDeeperWithTheItemsOfItsCase() throws IOException {
        // {1,2}->9 holds at 75%, above the raised minimum of 70; only {1,2,3}->9 (33%) drops
        // under it, and no rule for 8 reaches 70, so the answer is a deeper distinguish.
        Player player = player(new Strategy(), 1.0, "1 2 9\n1 2 9\n1 2 9\n1 2 9\n1 2 9\n1 2 3 8\n1 2 3 8\n1 2 3 9\n");

        Move reply = player.play(new Move(MoveType.PROPOSE_RULE, new RuleNode(items(1), items(9), 70.0)), new ActiveHistory());
        assertNotNull(reply);
        assertEquals(MoveType.DISTINGUISH, reply.getType());
        assertArrayEquals(items(1, 2, 3), reply.getContent().getAntecednt());
    }

    @Test
    public void winModeAgreementWeighsEachCaseSubsetByItsOwnConfidence() throws IOException {
        // In these records every case subset predicts 9 with 20% only, so an Agreeable player in
        // Win mode does not agree with an 80% rule for 9 and answers with a counter rule.
        Player player = player(new Strategy(StrategyConstants.GAME_MODE_WIN, StrategyConstants.AGENT_PROFILE_AGREEABLE,
                StrategyConstants.STRATEGY_MODE_BUILD), 1.0, "1 2 3 8\n1 2 3 8\n1 2 3 8\n1 2 3 8\n1 2 3 9\n");

        Move reply = player.play(new Move(MoveType.PROPOSE_RULE, new RuleNode(items(1), items(9), 80.0)), new ActiveHistory());
        assertNotNull(reply);
        assertEquals(MoveType.COUNTER_RULE, reply.getType());
        // one case item outside the rule is fewer than a level-2 subset needs
        reply = player.play(new Move(MoveType.PROPOSE_RULE, new RuleNode(items(1, 2), items(9), 80.0)), new ActiveHistory());
        assertNotNull(reply);
        assertEquals(MoveType.COUNTER_RULE, reply.getType());
    }
}
