package com.daldelia.arvind.business.data;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<T1,T2>
{
    /**
     * index represent the position of item being processed.
     * In case data is filtered out of mapping process due to some reason,
     * this should only be incremented when processed data is added to target List
     *
     * This will be useful when while adding objects to target list.
     * Some view types can trigger only after certain amount of items
     */
    protected int index;
    /**
     * Empty List<T2> will be returned if valueList is null or empty
     */
    public List<T2> map(List<T1> valueList)
    {
        //Resetting index for different calls
        index = 0;
        List<T2> target = new ArrayList<T2>();
        T2 mapped;
        if(valueList != null )
        {
            for(T1 value : valueList)
            {
                mapped = map(value);
                if( mapped != null && add(target, mapped))
                {
                	index++;
                    notifyAdd(value, mapped, target);
                }
            }
        }
        return target;
    }
    public abstract T2 map(T1 source);

    protected boolean add(List<T2> target, T2 value)
    {
        if(value != null)
        {
            target.add(value);
            return true;
        }
        return false;
    }

    /**
     * helper method: On each add to target, this method gets called
     * so that any dependent view types can add relevant item based on index
     */
    protected void notifyAdd(T1 sourceItem, T2 mapped, List<T2> t2List)
    {

    }
    public abstract T1 reverseMap(T2 target);
}
