package com.daldelia.arvind.business.data;

/**
 * A Mapper that depends on some other object.
 * Use this interface if you Mapper depends on some other Object
 */
public abstract class MapperWithParam<T1, T2,P> extends Mapper<T1, T2>
{
    protected P params;

    public void setParams(P params)
    {
        this.params = params;
    }
}
