/*
 * JUnit 5 test asserting that Fa.facAcc, called with 1 and 5, returns 120.
 */
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FaTest {
  @Test def scalaFactorial(): Unit = assertEquals(120, Fa.facAcc(1, 5))
}
