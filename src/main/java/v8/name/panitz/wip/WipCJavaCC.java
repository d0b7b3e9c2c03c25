/*
 * Entry point whose main method takes arguments but does nothing.
 */
package v8.name.panitz.wip;

public class WipCJavaCC {        
    public static void main(String[] args)throws Exception{
    }
}
