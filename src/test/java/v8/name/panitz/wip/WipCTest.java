package v8.name.panitz.wip;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs WipC as a user does; Surefire starts the tests in target/, where WipC writes its files. */
class WipCTest {
  static void compile(String program) throws Exception {
    Files.writeString(Path.of("test.wip"), program);
    WipC.main(new String[] {"test.wip"});
  }

  /** Loads the classes WipC wrote, apart from the example program's classes on the class path. */
  static Class<?> load(String name) throws Exception {
    URL here = Path.of("").toAbsolutePath().toUri().toURL();
    return new URLClassLoader(new URL[] {here}, ClassLoader.getPlatformClassLoader()).loadClass(name);
  }

  @Test
  void compilesToClassesAndAssembly() throws Exception {
    compile("def start(): int = twice(5) + 1; def twice(n: int): int = n * 2;");
    assertEquals(11, load("Main").getMethod("start").invoke(null));
    String asm = Files.readString(Path.of("main.s"));
    assertTrue(asm.contains(".globl start"));
    assertTrue(asm.contains("call twice"));
  }

  @Test
  void compilesDataIfSwitchAndFields() throws Exception {
    compile("data Nil(); data Cons(hd: int, tl: Object); data Pair(x: int, y: int);"
        + "def sum(l: Object): int = switch l { case Nil x -> 0 case Cons x -> x.hd + sum(x.tl) };"
        + "def diff(p: Pair): int = if p.x - p.y then p.x - p.y else 0 - 1;"
        + "def list(): Object = Cons(1, Nil());"
        + "def start(): int = sum(Cons(3, Cons(4, Nil()))) * diff(Pair(10, 7)) + diff(Pair(1, 1));");
    Class<?> main = load("Main");
    assertEquals(20, main.getMethod("start").invoke(null));
    assertEquals("Cons(1, Nil())", main.getMethod("list").invoke(null).toString());
  }

  @Test
  void tailCallJumps() throws Exception {
    compile("def fac(n: int, acc: int): int = if n then fac(n - 1, acc * n) else acc;");
    String asm = Files.readString(Path.of("main.s"));
    assertTrue(asm.contains("jmp .Lfac"));
    assertFalse(asm.contains("call fac"));
  }

  @Test
  void rejectsIllTypedProgram() throws Exception {
    Files.deleteIfExists(Path.of("Main.class"));
    RuntimeException e = assertThrows(RuntimeException.class, () -> compile("def f(x: int): int = y;"));
    assertEquals("Unkown variable: y", e.getMessage());
    assertFalse(Files.exists(Path.of("Main.class")));
  }
}
