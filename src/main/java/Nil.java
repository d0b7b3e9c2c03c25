/**
 * Gives the text Nil() as every instance's string form.
 */
public class Nil{

   public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("Nil");
        result.append("(");
        result.append(")");
        return result.toString();
    }

}
