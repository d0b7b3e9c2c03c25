/*
 * Compiles small programs with WipC, loads the Main class it writes through a separate class
 * loader and calls its methods by reflection, and checks the generated assembly text in main.s.
 * Every compile overwrites test.wip and the files WipC writes, so each test reads them straight
 * after its own compile.
 */
package v8.name.panitz.wip;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs WipC as a user does; Surefire starts the tests in target/, where WipC writes its files. */
class WipCTest {
  /**
   * The source goes to test.wip in the working directory and replaces any earlier one.
   */
  static void compile(String program) throws Exception {
    Files.writeString(Path.of("test.wip"), program);
    WipC.main(new String[] {"test.wip"});
  }

  /** Loads the classes WipC wrote, apart from the example program's classes on the class path. */
  static Class<?> load(String name) throws Exception {
    // The empty path made absolute is the working directory, where the compiled classes are
    // written.
    URL here = Path.of("").toAbsolutePath().toUri().toURL();
    // A new loader with the platform loader as parent skips the class path, so each call loads the
    // newest Main instead of the example program's class or an earlier loaded one.
    return new URLClassLoader(new URL[] {here}, ClassLoader.getPlatformClassLoader()).loadClass(name);
  }

  @Test
  void compilesToClassesAndAssembly() throws Exception {
    // twice(5) is 10, plus 1 gives the 11 expected below.
    compile("def start(): int = twice(5) + 1; def twice(n: int): int = n * 2;");
    assertEquals(11, load("Main").getMethod("start").invoke(null));
    String asm = Files.readString(Path.of("main.s"));
    assertTrue(asm.contains(".globl start"));
    assertTrue(asm.contains("call twice"));
  }

  @Test
  void compilesDataIfSwitchAndFields() throws Exception {
    // sum of Cons(3, Cons(4, Nil())) is 7; diff(Pair(10, 7)) is 3 since 10 - 7 is nonzero;
    // diff(Pair(1, 1)) takes the else branch, 0 - 1 = -1; so start is 7 * 3 - 1 = 20.
    compile("data Nil(); data Cons(hd: int, tl: Object); data Pair(x: int, y: int);"
        + "def sum(l: Object): int = switch l { case Nil x -> 0 case Cons x -> x.hd + sum(x.tl) };"
        + "def diff(p: Pair): int = if p.x - p.y then p.x - p.y else 0 - 1;"
        + "def list(): Object = Cons(1, Nil());"
        + "def boxed(): Object = Cons(1, 2);"
        + "def start(): int = sum(Cons(3, Cons(4, Nil()))) * diff(Pair(10, 7)) + diff(Pair(1, 1));");
    Class<?> main = load("Main");
    assertEquals(20, main.getMethod("start").invoke(null));
    assertEquals("Cons(1, Nil())", main.getMethod("list").invoke(null).toString());
    // The int 2 goes into the Object field tl and still prints as 2.
    assertEquals("Cons(1, 2)", main.getMethod("boxed").invoke(null).toString());
  }

  @Test
  void tailCallJumps() throws Exception {
    // fac's recursive call is the last step, so it is expected as a jump to its label; g
    // multiplies after the recursive call returns, so it keeps a real call.
    compile("def fac(n: int, acc: int): int = if n then fac(n - 1, acc * n) else acc;"
        + "def g(n: int): int = if n then n * g(n - 1) else 1;");
    String asm = Files.readString(Path.of("main.s"));
    assertTrue(asm.contains("jmp .Lfac"));
    assertFalse(asm.contains("call fac"));
    assertTrue(asm.contains("call g"));
  }

  @Test
  void rejectsIllTypedPrograms() throws Exception {
    // Removing Main.class first lets the last check show that no rejected program wrote one.
    Files.deleteIfExists(Path.of("Main.class"));
    String data = "data P(x: int);";
    // Each row pairs a program with the exact message its compile must throw; the messages are
    // compared character for character.
    String[][] cases = {
      {"def f(x: int): int = y;", "Unkown variable: y"},
      {"def f(x: int): int = f(1, 2);", "Wrong number of arguments for function f"},
      {data + "def f(x: int): int = f(P(1));", "Wrong parameter type for function f"},
      {"def f(x: int): int = g(x);", "unknown function g"},
      {"def f(x: Q): int = 1;", "unknown type: Q"},
      {data + "def f(p: P): int = p + 1;", "kein int in Operand. Typ des Operanden: P"},
      {data + "def f(p: P): P = p.x;", "wrong result type for function f. Declared type: P Actual type: int"},
      {"def f(x: int): int = x.a;", "field selection on  non struct type: int"},
      {data + "def f(p: P): int = p.y;", "unknown field selection on struct type: P field y"},
      {data + "def f(p: P): int = switch p { case Q q -> 1 };", "unknown constructor name: Q"},
      {data + "def f(p: P): int = switch p { case P p -> 1 };", "variable allready defined: p"},
      {data + "def f(p: P): int = if p then 1 else 2;", "condition not of type int: P"},
      {data + "def f(n: int): int = if n then 1 else P(2);", "different branch types in if: int and P"},
      {data + "def f(n: int): int = switch n { case P p -> 1 };", "switch on non struct type: int"},
      {data + "def f(o: Object): int = switch o { case P p -> p case P q -> 1 };",
          "different branch types in switch: P and int"},
    };
    for (String[] c : cases) {
      // Every case must fail with a RuntimeException during compile, and the loop stops at the
      // first case that does not.
      RuntimeException e = assertThrows(RuntimeException.class, () -> compile(c[0]));
      assertEquals(c[1], e.getMessage());
    }
    assertFalse(Files.exists(Path.of("Main.class")));
  }
}
