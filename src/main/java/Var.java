/**
 * Holds one int n and renders it as Var(n).
 */
public class Var{
	public int n;
	public Var(int n){this.n=n;}
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("Var"); result.append("("); 
		result.append(n); result.append(")");
		return result.toString();
	}

}
