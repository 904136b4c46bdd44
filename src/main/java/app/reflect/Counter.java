/*
 * Abstract counter that also carries a value; increment adds one by reading the count and writing
 * it back.
 */
package app.reflect;

public abstract class Counter {

    public abstract Object getValue();
    public abstract void setCount(int count);
    public abstract int getCount();

    public static void increment(Counter counter){
        counter.setCount(counter.getCount() + 1);
    }
}
