/**
 * Prints the value returned by Main.start to standard output.
 */
public class Test{
	public static void main(String[] args) {
		System.out.println(Main.start());
	}
}
