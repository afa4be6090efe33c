/*
 * Loads a text file that declares attributes and their values, then maps between value names and
 * numeric codes. The codes number every value of every attribute in one running sequence, starting
 * at 1. translate must succeed before the other methods return data; until then they return null,
 * 0 or -1. The last attribute block is treated as the class attribute. getClasses and
 * getNonClassAttributes split on that block, and link looks it up by the name "CLASS".
 */
package syratix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * <p>Title: GameDictionary</p>
 * <p>Description: Class holding the data seperated at a 2nd level to: General
 * info about the amount of attributes, & of possible classification side,
 * and also of the different <attribute name, values> mapping.</p>
 * <p>The structure is given as :<br> 'firstAttribute'(AttributeName, Value1,...,ValueN),<br>
 * <br>etc</p>
 *
 */

public class GameDictionary
{
    private File gameDictionaryPath = null;
    private BufferedReader gameDictionaryReader = null;
    /**
     * Row i holds an attribute name at index 0, followed by its values.
     */
    private String[][] attributes = null;
    /**
     * Read from the first line of the file and stored even if later parsing fails.
     */
    private int classesNumber = 0;
    
    public GameDictionary(File path)
    {
        gameDictionaryPath = path;
    }
    
    protected int getClassesNumber()
    {
    	return classesNumber;
    }
    
    protected int getAtrributesNumber()
    {
    	if(attributes == null) return 0;
    	
    	return attributes.length;
    }
    
    /**
     * Leaves out the last row, which is the class attribute. Returns null when only one attribute
     * exists.
     */
    protected String[] getNonClassAttributes()
    {
		if(attributes == null) return null;
		
		if(attributes.length == 1) return null;
		
		String[] attributesNames = new String[attributes.length - 1];
		
		for (int i = 0; i < attributes.length - 1; i++)
		{
	        attributesNames[i] = attributes[i][0];
		}
		
		return attributesNames;
    }
    
    /**
     * Returns the values of row index without the name; an out-of-range index gives null.
     */
    protected String[] getAttributes(int index)
    {
		if(attributes == null) return null;
		
		if ((index >= attributes.length) || (index < 0)) return null;
		
		String[] values = new String[attributes[index].length - 1];
		
		for (int i = 1; i < attributes[index].length; i++)
		{
	        values[i-1] = attributes[index][i];
		}
		
		return values;
    }

    protected String[] getClasses()
    {
		if(attributes == null) return null;
		
		int classIndex = attributes.length - 1;
		
		String[] classes = new String[attributes[classIndex].length - 1];
		
		for (int i = 1; i < attributes[classIndex].length; i++)
		{
	        classes[i-1] = attributes[classIndex][i];
		}
		
		return classes;
    }
    
    /**
     * Each class value is turned into its global code through link, using the attribute named
     * "CLASS".
     */
    protected short[] getClassesAttributes()
    {
    	if(attributes == null) return null;
    	
    	String[] classes = getClasses();
    	
    	short[] classesAttributes = new short[classes.length];
    	
    	for(int i = 0; i < classesAttributes.length; i++)
    		classesAttributes[i] = link(classes[i], "CLASS");
    	
    	return classesAttributes;
    }

    private boolean openGameDictionary()
    {
        try
        {
            FileReader file = new FileReader(gameDictionaryPath);
            gameDictionaryReader = new BufferedReader(file);
            return true;
        }
        
        catch (FileNotFoundException e)
        {
            return false;
        }
    }
    
    private boolean closeGameDictionary()
    {
        try
        {
            gameDictionaryReader.close();
            return true;
        }
        
        catch (IOException e)
        {
            return false;
        }
    }
    
    
    
    /**
     * Expected layout: a class-count line, an attribute-count line, then "ATTRIBUTE", and then for
     * each block a name line, "VALUES", and value lines. Returns 0 on success, -1 if the file
     * cannot be opened, -2 on a read error and -3 on a bad format. The attributes array is
     * replaced only on success. The finally block closes the reader on every path after the file
     * has been opened.
     */
    protected int translate()
    {
    	if(!openGameDictionary()) return -1;
    	
        try
        {       
        	String line = gameDictionaryReader.readLine();

        	if(line == null) return -3; // empty file
        	try
        	{
        		classesNumber = Integer.parseInt(line);
        	}
        	catch (NumberFormatException n)
        	{
        		return -3;
        	}
        	
            line = gameDictionaryReader.readLine();
	        if(line == null) return -3;
	        
        	int attributesNumber;
            try
            {
                attributesNumber = Integer.parseInt(line);
            }
            catch (NumberFormatException n)
            {
            	return -3;
            }

            // The declared count sizes the array. Reaching it before the blocks run out, or ending
            // short of it, both give -3.
            String[][] tempAttributes = new String[attributesNumber][];
            
            int index = 0;
            
            String[] parsedBlock = null;
            
            line = gameDictionaryReader.readLine();
            if (line == null || !line.equalsIgnoreCase("ATTRIBUTE"))
            {
            	return -3;
            }
            // Each call consumes the "ATTRIBUTE" line that ends its block, so the next call starts
            // at a name line.
            parsedBlock = parseBlock();
            if(parsedBlock == null) return -3;
            while(parsedBlock != null)
            {
            	if(index == attributesNumber) return -3; // more blocks than declared
            	tempAttributes[index] = new String[parsedBlock.length];
	            for(int i = 0; i < parsedBlock.length; i++)
            	{
	            	tempAttributes[index][i] = parsedBlock[i];
	            }
	            index++;
	            parsedBlock = parseBlock();
            }
            if(index == attributesNumber)
            {
	            attributes = tempAttributes;
            	
            	return 0;
            }
            else return -3;
        }
        
        catch (IOException e)
        {
            return -2;
        }
        
        finally
        {
            closeGameDictionary();
        }
    }
    
    /**
     * Returns the name followed by all values, or null at end of file or when a block is
     * malformed. A blank or separator-only value line adds nothing, because append treats a null
     * array as empty.
     */
    private String[] parseBlock()
    {
    	try
    	{
	        String[] parsedLine = null;
	        String line = gameDictionaryReader.readLine();
	
	        if(line == null) return null; // EOF
	        
	        // A marker where a name is expected means the block is empty or out of order.
	        if(line.equalsIgnoreCase("ATTRIBUTE") || line.equalsIgnoreCase("VALUES")) return null;
	        
	        parsedLine = append(parsedLine, line);
	        line = gameDictionaryReader.readLine();
	        
	        if(line == null || !line.equalsIgnoreCase("VALUES")) return null;
	        
	        line = gameDictionaryReader.readLine();
	        
	        if(line == null || line.equalsIgnoreCase("ATTRIBUTE")) return null;

	        // Value lines run until the next "ATTRIBUTE" marker or the end of file, and that
	        // marker is consumed here.
	        while ( (line != null) && (!line.equalsIgnoreCase("ATTRIBUTE")) )
	        {
	            String[] lineAttributes = parseNamesLine(line);
	            parsedLine = append(parsedLine, lineAttributes);
	            line = gameDictionaryReader.readLine();
	        }
	
	        return parsedLine;
    	}
    	catch (IOException e)
    	{
    		return null;
    	}
    }
    
    private String[] parseNamesLine(String line)
    {
        // The delimiter string makes each '/' character a separator and skips empty tokens, so
        // "a//b" and "a/b" both give {"a","b"}.
        StringTokenizer tokenizer = new StringTokenizer(line, "//");
        int tokensNum = tokenizer.countTokens();
        if (tokensNum == 0) return null;
        
		String[] namesInLine = new String[tokensNum];
				
        for (int i = 0; i < tokensNum ; i++)
	    {
            namesInLine[i] = tokenizer.nextToken();
		}
        
        return namesInLine;
    }
    
    /**
     * The counter is not reset per attribute, so codes are global. With rows Color(red,blue),
     * Size(S,M,L) and CLASS(yes,no), the case {"blue","M"} gives {2,4}. A value with no match
     * leaves that slot at 0.
     */
    protected short[] linkCase(String[] stringCase)
    {
    	if(attributes == null) return null;
    	
        short attributeCounter = 1;
        short[] newCase = new short[stringCase.length];
        
        for (int i = 0; i < stringCase.length; i++)
        {
			for(int j = 1; j < attributes[i].length; j++)
			{
			    if(attributes[i][j].equalsIgnoreCase(stringCase[i]))
			    {
			        newCase[i] = attributeCounter;
			    }
			    attributeCounter++;
			}
        }
        
        return newCase;
    }
    
    /**
     * Only rows whose name matches attributeType are searched, but every row still advances the
     * code. In the example above, link("no","CLASS") skips 5 codes to reach 6 for "yes", then
     * returns 7.
     */
    protected short link(String attributeName, String attributeType)
    {
        if(attributes == null) return -1;
        
        short attribute = 1;
        
        for (int i = 0; i < attributes.length; i++)
        {
            if(attributes[i][0].equalsIgnoreCase(attributeType))
            {
                for(int j = 1; j < attributes[i].length; j++)
                {
                    if(attributes[i][j].equalsIgnoreCase(attributeName))
                    {
                        return attribute;
                    }
                    attribute++;
                }
            }
            else
            {
                for(int j = 1; j < attributes[i].length; j++)
                {
                    attribute++;
                }
            }
        }

        return -1;
    }

    /**
     * The reverse of the numbering: code 4 in the example gives "M". Returns null when the code is
     * 0 or exceeds the total.
     */
    protected String link(short attribute)
    {
    	if(attributes == null) return null;
    	
    	if(attribute < 0) return null;
    	
        short attributeNo = 1;
        
        for (int i = 0; i < attributes.length; i++)
        {
            for(int j = 1; j < attributes[i].length; j++)
            {
                if(attributeNo == attribute)
                {
                    return attributes[i][j];
                }
                attributeNo++;
            }
        }
        
        return null;
    }
    
    /**
     * Same walk as link(short), but prefixes the attribute name, so code 4 gives "Size = M".
     */
    protected String linkOutput(short attribute)
    {
    	if(attributes == null) return null;

        if(attribute < 0) return null;
        
        short attributeNo = 1;
        
        for (int i = 0; i < attributes.length; i++)
        {
            for(int j = 1; j < attributes[i].length; j++)
            {
                if(attributeNo == attribute)
                {
                    return attributes[i][0] + " = " + attributes[i][j];
                }
                attributeNo++;
            }
        }
        
        return null;
    }
    
    
    
    /**
     * Counts every value across all rows, which equals the highest code in use.
     */
    protected short attributesNumber()
    {
    	if(attributes == null) return 0;
    	
    	short attributesNo = 0;
    	
    	for (int i = 0; i < attributes.length; i++)
    	{
    		for(int j = 1; j < attributes[i].length; j++)
    		{
    			attributesNo++;
    		}
    	}
    	
    	return attributesNo;
    }
    
    protected String output()
    {
    	if(attributes == null) return null;
    	
        short attributeShort = 1;
        
        String output = "Game Dictionary :\n";
		
		for (int i = 0; i < attributes.length; i++)
		{
		    output = output + attributes[i][0] + " :\n";
		    
		    // Every value except the last is followed by " - ". The last one ends the row with a
		    // newline and a space, so a row reads "Size :\nS : 3 - M : 4 - L : 5\n ".
		    for(int j = 1; j < attributes[i].length - 1; j++)
		    {
		        output = output + attributes[i][j] + " : " + attributeShort + " - ";
		        attributeShort++;
		    }
		    output = output + attributes[i][attributes[i].length - 1] + " : " +
		            attributeShort + "\n ";
		    attributeShort++;
		}
		
		return output;
    }
    
    private String[] copy(String[] stringSet)
    {
    	if(stringSet == null) return null;
    	
        String[] newStringSet = new String[stringSet.length];
        for (int index = 0; index < stringSet.length; index++)
        {
            newStringSet[index] = stringSet[index];
        }
        return newStringSet;
    }

    private String[] copy(String item)
    {
    	if(item == null) return null;
    	
        String[] newStringSet = new String[1];
        newStringSet[0] = item;
        return newStringSet;
    }

    /**
     * Always builds a new array. If either side is null, the other is copied; if both are null,
     * the result is null.
     */
    private String[] append(String[] itemSet1, String[] itemSet2)
    {
        if(itemSet1 == null)
		{
            return copy(itemSet2);	
		}
        
        if(itemSet2 == null)
        {
            return copy(itemSet1);
        }
        
        String[] newItemSet = new String[itemSet1.length + itemSet2.length];
        int index1;
        for (index1 = 0; index1 < itemSet1.length; index1++)
        {
            newItemSet[index1] = itemSet1[index1];
        }

        for (int index2 = 0; index2 < itemSet2.length; index2++)
        {
            newItemSet[index1 + index2] = itemSet2[index2];
        }
		return newItemSet;
    }

    /**
     * Adds one item to the end by copying into an array one longer.
     */
    private String[] append(String[] itemSet, String item)
    {
        if(itemSet == null)
        {
            return copy(item);
		}
        
        if(item == null)
        {
            return copy(itemSet);
        }
        
        String[] newItemSet = new String[itemSet.length + 1];

        for (int i = 0; i < itemSet.length; i++)
        {
            newItemSet[i] = itemSet[i];
        }
        newItemSet[itemSet.length] = item;

		return newItemSet;
    }
}
