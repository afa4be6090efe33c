package syratix;

/**
 * Generator of subsets of a given set
 * The idea here is that we are generating itemsets and so we are constructing subsets of elements
 * What we actually have as of class representation is just the indexes of the elements in the set 
 * 
 * @param setSize represents the total number of elements from which to compose subsets
 * @param subsetsLevel represents the size of a subset
 *
 */
public final class SubsetsGenerator {
    private final short setSize;
    private final short subsetsLevel;
    private boolean isFirst=true;
    private boolean hasNext;
    private short[] subset;
    
    /**
     * Constructor of the SubsetsGenerator. 
     * 
     * Initialises the structures used in contructing the subsets.
     * 
     * @param setSize represents the total number of elements that can be used to form the subsets
     * @param level represents the size of a subset
     */
    public SubsetsGenerator(short setSize, short level) {
        // level should lie between 1 and setSize. The first subset is the indexes 0 to level-1.
        this.setSize = setSize;
        this.subsetsLevel = level;
        
        //stucture that will hold a subset
        subset = new short[subsetsLevel];
        
        //initialising the itemset
        //generating the fist, smallest item
        for(short i=0;i<subset.length;i++) {
            subset[i] = i;
        }
        
        hasNext=true;
    }
    
    /**
     * Method that checks the state of the generator, if it can generate more subsets or not
     * 
     * @return true if the generator has more subsets to provide or false if the generator has finished
     *          delivering all the available subsets
     */
    public boolean HasNext() {
        return hasNext;
    }
    
    /**
     * Gets the next subset if possible
     * 
     * Each subset is represented as a list of size short, with the elements as indexes in the set
     * 
     * A 0 in the subset means that the first, element of the set is used
     * A 1 in the subset means that the second element of the set is used
     * ....
     * 
     * @return an arrays of shorts, each short taking the index value of an element in the given set
     */
    public short[] Next(){
        
        if(isFirst)
        {
            isFirst=false;
            
            // When level equals setSize, the whole set is the only subset.
            if(subsetsLevel==setSize)
            {
                hasNext=false;
            }
            
            // Clones are returned so callers cannot alter the generator's state.
            return subset.clone();
        }
        
        // Subsets come in ascending lexicographic order, and the highest value position index can
        // hold is setSize-subsetsLevel+index. For setSize 5 and level 3, {0,1,4} is followed by
        // {0,2,3}. Calling Next after the last subset drives index below 0 and throws.
        short index = (short) (subset.length-1);
        //generating the next set by minimal change from its predecessor
        while(subset[index]==(setSize+index-subsetsLevel)) 
        {
            index--;
        }
        
        subset[index]++;
        
        short start = (short) (index+1);
        
        for(short i=start;i<subsetsLevel;i++)
        {
            subset[i] = (short) (subset[i-1]+1);
        }
        
        // Position 0 at its maximum forces every later position to its maximum, so this is the
        // last subset. For 5 and 3 that is {2,3,4}, the tenth.
        if(subset[0]==setSize-subsetsLevel)
        {
            hasNext=false;
        }
         
        return subset.clone();
    }
 }
