package testing;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/** Runs the evaluation under Surefire, so that a failing check fails the build. */
@RunWith(Suite.class)
@Suite.SuiteClasses(JUnitEvaluation.class)
public class JUnitEvaluationTest {
}
