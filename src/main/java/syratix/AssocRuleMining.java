package syratix;

/**
 * Itemset helpers shared by the rule-mining classes. An itemset is an array of dictionary codes.
 */
public class AssocRuleMining {
	
	/**
	 * Returns a new copy of the itemset; null gives null.
	 */
	protected short[] copyItemSet(short[] itemSet) {
		if (itemSet == null)
			return null;
		
		return itemSet.clone();
	}
	
	/**
	 * Returns a new itemset holding the first itemset then the second. A null side is taken as
	 * empty, and two nulls give null.
	 */
	protected short[] append(short[] itemSet1, short[] itemSet2) {
		if (itemSet1 == null)
			return copyItemSet(itemSet2);
		if (itemSet2 == null)
			return copyItemSet(itemSet1);
		
		short[] newItemSet = new short[itemSet1.length + itemSet2.length];
		System.arraycopy(itemSet1, 0, newItemSet, 0, itemSet1.length);
		System.arraycopy(itemSet2, 0, newItemSet, itemSet1.length, itemSet2.length);
		return newItemSet;
	}
	
	/**
	 * Prints the itemset to System.out in the shape " {3 7} ", or "null".
	 */
	protected void outputItemSet(short[] itemSet) {
		if (itemSet == null) {
			System.out.print("null");
			return;
		}
		String itemSetString = " {";
		for (int i = 0; i < itemSet.length; i++) {
			if (i > 0)
				itemSetString += " ";
			itemSetString += itemSet[i];
		}
		System.out.print(itemSetString + "} ");
	}
}
