/*
 * Holds one association rule: an antecedent itemset of short item codes that implies a consequent
 * itemset, with a confidence value. The arrays and the confidence are read and replaced through
 * protected accessors. The rule can be rendered three ways: printed through AssocRuleMining's
 * itemset printer, built into a compact string of braced item codes, or spelled out in prose with
 * each code translated by a GameDictionary. Two rules compare equal when their confidences match
 * exactly and both itemsets hold the same items in any order.
 */
package syratix;

import java.util.Arrays;

public class RuleNode{
    
    protected short[] antecedent;
    
    protected short[] consequent;
    
    protected double confidenceForRule = 0.0;
    
    
    /**
     * Reference to another rule, null until a caller sets it, so rules can be chained one after
     * another.
     */
    RuleNode next = null;
    
    protected boolean isfirst=true;
    
    /**
     * Keeps the caller's arrays as given, without copying, so later changes to those arrays show
     * up in this rule. This includes the in-place sort done by equals.
     */
    public RuleNode(short[] ante,short[] cons,double confValue)
    {
        this.antecedent=ante;
        this.consequent=cons;
        this.confidenceForRule=confValue;
    }
    
    /**
     * Returns the stored array itself, not a copy, so a caller that changes it changes the rule.
     */
    protected short[] getAntecednt()
    {
        return antecedent;
    }
    
    protected short[] getConsequent()
    {
        return consequent;
    }
    
    protected double getConfidence()
    {
        return confidenceForRule;
    }
    
    protected void setAntecednt(short[] newAnt)
    {
        AssocRuleMining arm= new AssocRuleMining();
        this.antecedent=arm.copyItemSet(newAnt);
    }
    
    protected void setConsequent(short[] newCon)
    {
        AssocRuleMining arm= new AssocRuleMining();
        this.consequent=arm.copyItemSet(newCon);
    }
    
    protected void setConfidence(double newConf)
    {
        this.confidenceForRule=newConf;
    }
    
    protected void output()
    {
        // Prints to standard output instead of returning text; getString gives a String form of
        // the rule.
        AssocRuleMining arm= new AssocRuleMining();
        arm.outputItemSet(antecedent);
        System.out.print(" -> ");
        arm.outputItemSet(consequent);
        System.out.print("\t\t"+this.confidenceForRule);
        System.out.print("\n");
    }
    
    /**
     * Only the first element opens the brace, and later elements are preceded by a space, so {3,
     * 7} becomes " {3 7} " and a null itemset becomes "null".
     */
    private String itemsetToString(short[] itemset) {
        String itemsetString="";
        
        if(itemset == null) {
            itemsetString = "null";
        } else {
            
            int counter=0;
            
            for (int index=0;index<itemset.length;index++) {
                if(counter==0) {
                    counter++;
                    itemsetString+=" {";
                } else {
                    itemsetString+=" ";
                }

                itemsetString += String.valueOf(itemset[index]);
            }

            itemsetString+="} ";
        }
        
        return itemsetString;
    }
    
    /**
     * The layout is antecedent, arrow, consequent, two tabs, confidence, newline. For example,
     * {1,2} -> {5} at 80.0 gives " {1 2}  ->  {5} \t\t80.0\n".
     */
    protected String getString()
    {
        String ruleString = itemsetToString(antecedent);
        
        ruleString += " -> ";
        
        ruleString += itemsetToString(consequent);
        
        ruleString += "\t\t";
        
        ruleString += String.valueOf(confidenceForRule);
        
        ruleString += "\n";
        
        return ruleString;
    }
    
    /**
     * Every item but the last is followed by " , " and the last by a newline, so each itemset must
     * hold at least one item. With an empty array the index -1 would throw
     * ArrayIndexOutOfBoundsException.
     */
    protected String output(GameDictionary dictionary)
    {
        String output="The case has the following features : ";
        
        for(int i=0;i<antecedent.length-1;i++)
        {
            output+=dictionary.linkOutput(antecedent[i])+" , ";
        }
        
        output+=dictionary.linkOutput(antecedent[antecedent.length-1])+"\n";
        
        output+="Therefore The case should calssify as : ";
        
        for(int i=0;i<consequent.length-1;i++)
        {
            output+=dictionary.linkOutput(consequent[i])+" , ";
        }
        
        output+=dictionary.linkOutput(consequent[consequent.length-1])+"\n";
        
        output+="with confidence = "+confidenceForRule+"\n";
        
        return output;
    }
    
     //判断两个rule是否相等，即判断两个rule对应的antecedent、consequent、confidence三者是否相等
    protected static boolean equals(RuleNode rule1, RuleNode rule2){
        // Confidence is compared with exact double equality. Each pair of itemsets is then sorted
        // and compared element by element, so {2,1} matches {1,2}. Arrays.sort works in place, so
        // both rules' stored arrays stay reordered after the call.
        if(rule1.getConfidence()==rule2.getConfidence()){
            //比较antecedent是否相等
            short[] ant1=rule1.getAntecednt();
            short[] ant2=rule2.getAntecednt();
            Arrays.sort(ant1);
            Arrays.sort(ant2);
            if(Arrays.equals(ant1, ant2)){
                //比较consequent是否相等
                short[] con1=rule1.getConsequent();
                short[] con2=rule2.getConsequent();
                Arrays.sort(con1);
                Arrays.sort(con2);
                if(Arrays.equals(con1, con2)){
                    return true;
                }else
                    return false;
            }else
                return false;
        }else
            return false;
    }
    
    /**
     * Applies the same test as the static equals, with this rule as the first operand, and also
     * sorts both rules' arrays in place. Because it takes a RuleNode rather than an Object, it
     * overloads Object.equals instead of overriding it, so hash-based collections do not call it.
     */
    protected boolean equals(RuleNode rule){
        if(this.getConfidence()==rule.getConfidence()){
            //比较antecedent是否相等
            short[] ant1=this.getAntecednt();
            short[] ant2=rule.getAntecednt();
            Arrays.sort(ant1);
            Arrays.sort(ant2);
            if(Arrays.equals(ant1, ant2)){
                //比较consequent是否相等
                short[] con1=this.getConsequent();
                short[] con2=rule.getConsequent();
                Arrays.sort(con1);
                Arrays.sort(con2);
                if(Arrays.equals(con1, con2)){
                    return true;
                }else
                    return false;
            }else
                return false;
        }else
            return false;
    }
}
