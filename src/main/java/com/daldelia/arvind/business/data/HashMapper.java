/*
 * Extends Mapper to turn a map of keyed lists into a list of mapped lists, one per key, with the
 * keys dropped.
 */
package com.daldelia.arvind.business.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class HashMapper<T1,T2> extends Mapper<T1,T2>
{
	
	 public List<List<T2>> map(HashMap<String, List<T1>> hashSource)
	 {
	        List<List<T2>> target = new ArrayList<List<T2>>(hashSource.size());
	     	 Set<String> keySet = hashSource.keySet();
		    // Order follows HashMap iteration, not insertion, and each inner map call resets index
		    // to zero.
		    Iterator<String> it = keySet.iterator();
		    while (it.hasNext()) 
		    {
		    	String header = it.next();
		    	List<T1> dataSet = hashSource.get(header);
		    	List<T2> list = map(dataSet);
		    	if(list != null)
		    	{
		    		target.add(list);
		    	}
		    }
	        return target;
	 }
}
