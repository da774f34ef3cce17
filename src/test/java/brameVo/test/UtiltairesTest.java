/*
 * Declares a test class that contains no tests.
 */
package brameVo.test;

public class UtiltairesTest {
}
