/*
 * JUnit 4 checks, first by reflection on declared fields and constructors and then by calling the
 * classes directly, that Customer, PrimeCustomer, Matrix and MyR keep a fixed shape and behaviour.
 * Shape checks look up each class by qualified name and allow only listed private field names with
 * exact types. Behaviour checks cover setter ranges, equals, compareTo, clone, binary round trips,
 * stream processing and a per-row thread pool sum. Many tests wrap the calls in catch(Exception):
 * exceptions thrown by the code under test are absorbed there, while the AssertionError from
 * Assert.fail is not an Exception, so it still reaches JUnit.
 */
package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import eu.ase.test.Customer;
import eu.ase.test.Matrix;
import eu.ase.test.MyR;
import eu.ase.test.PrimeCustomer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Assert;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * NAME_ASCENDING runs tests sorted by method name, so the digits after the underscore set the
 * order: _311 runs first and _911 last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JUnitEvaluation {
	
	  //mark3
	  //Customer
	  //Checks the fields and the constructors of the base class.
	  @Test
	  public void _311testInfoClass_mark3() throws Exception {
		  // Class.forName throws ClassNotFoundException when the class is absent, and the throws
		  // clause turns that into a test error.
		  Class<?> t = Class.forName("eu.ase.test.Customer");

		  // getDeclaredFields lists private and static fields of this class only, not inherited
		  // ones.
		  Field[] allFields = t.getDeclaredFields();
		  Constructor<?>[] allConstructors = t.getDeclaredConstructors();
		  // Six is a lower bound only; any extra field with an unlisted name still fails inside
		  // the loop below.
		  if(allFields.length < 6) 
			  Assert.fail("Not proper number of the fields");  
		  
		  int noConstr = 0;
		  // Constructor.getName returns the class's qualified name, so every declared constructor
		  // matches; the count is the total declared constructors, which must be exactly 2.
		  for(Constructor<?> m : allConstructors)
			  if(m.getName().equals("eu.ase.test.Customer") )
				  noConstr++;
		  
		  assertEquals(2, noConstr);
		  
		  // The static getClassName must return the qualified class name itself.
		  assertEquals("eu.ase.test.Customer", Customer.getClassName());		  
		  // Each field must first be private; then its name chooses the expected type, and
		  // className and customersNo must also be static.
		  for(Field f : allFields) {
			  try {
				  // A failed assertTrue throws AssertionError, which the catch(Exception) below
				  // does not intercept, so this message reaches JUnit unchanged.
				  assertTrue("The field "+f.toString()+" is private", Modifier.isPrivate(f.getModifiers()));
				  if(f.getName().compareTo("customerId") == 0) {
					  assertEquals("The 'customerId' is type int", int.class, f.getType());
		  	    } else if(f.getName().compareTo("name") == 0) {
		  	    	assertEquals("The 'name' is type String", String.class, f.getType());
		  	    } else if(f.getName().compareTo("nrTransactions") == 0) {
		  	    	assertEquals("The 'nrTransactions' is type int", int.class, f.getType());
		  	    } else if(f.getName().compareTo("totalSpent" ) == 0) {
		  	    	assertEquals("The 'totalSpent' is type float", float.class, f.getType());
		  	    } else if(f.getName().compareTo("serialVersionUID") == 0) {
		  	    	assertEquals("The 'serialVersionUID' is type long", long.class, f.getType());
		  	    } else if(f.getName().compareTo("className") == 0) {
		  	    	assertEquals("The 'className' is type String", String.class, f.getType());
		  	    	if(!Modifier.isStatic(f.getModifiers())) {
		  	    		Assert.fail("The field "+f.toString()+" is not static in the class: "+t.getName());
		  	    	}
		  	    } else if(f.getName().compareTo("customersNo") == 0) {
		  	    	assertEquals("The 'customersNo' is type int", int.class, f.getType());
		  	    	if(!Modifier.isStatic(f.getModifiers())) {
		  	    		Assert.fail("The field "+f.toString()+" is not static in the class: "+t.getName());
		  	    	}
		  	    } else {
		  	    	//something is wrong. Something is changed like name, type of field and so on.   
		  	    	Assert.fail("The field "+f.toString()+" has problems in the class: "+t.getName());
		  	    }
			  } catch(Exception nsfe) {
				  Assert.fail("The field "+f.toString()+" has problems in the class: "+t.getName());
			  }
		  }
	  }
	  
	  //mark4
	  
	  @Test
	  public void _411testInfoExtClass_mark4() throws Exception {
		  // The superclass is reached through getSuperclass, so the base field count comes from
		  // whatever PrimeCustomer directly extends.
		  Class<?> t = Class.forName("eu.ase.test.PrimeCustomer");
		  Field[] allFields = t.getDeclaredFields();
		  Field[] allBaseFields = t.getSuperclass().getDeclaredFields();
		  // With &&, this fails only when the subclass declares no field and the superclass also
		  // declares fewer than six.
		  if(allFields.length < 1 && allBaseFields.length < 6) 
			  Assert.fail("Not proper number of the fields");  
		  // Only PrimeCustomer's own fields are checked here: discount as int and serialVersionUID
		  // as long; any other name fails.
		  for(Field f : allFields) {
			  try {
				  assertTrue("The field "+f.toString()+" is private", Modifier.isPrivate(f.getModifiers()));
				  if(f.getName().compareTo("discount") == 0) {
					  assertEquals("The 'discount' is type int", int.class, f.getType());
		  	    } else if(f.getName().compareTo("serialVersionUID") == 0) {
		  	    	assertEquals("The 'serialVersionUID' is type long", long.class, f.getType());
		  	    } else {
		  	    	//something is wrong. Something is changed like name, type of field and so on.   
		  	    	Assert.fail("The field "+f.toString()+" has problems in the class: "+t.getName());
		  	    }
			  } catch(Exception nsfe) {
				  Assert.fail("The field "+f.toString()+" has problems in the class: "+t.getName());
			  }
		  }
	  }	  
	  
	  @Test
	  public void _412testSetGetField_mark4() throws Exception {
		  // The fifth argument is the one the subclass constructor must validate, going by the
		  // checks in _414.
		  PrimeCustomer t = new PrimeCustomer(1, "", 1, 1, 0);
			  
		  // Both ends, 0 and 100, must be accepted, along with 20 between them.
		  t.setDiscount(0);
		  assertEquals(0, t.getDiscount());
		  t.setDiscount(20);
		  assertEquals(20, t.getDiscount());
		  t.setDiscount(100);
		  assertEquals(100, t.getDiscount());
		  // The customer counter is static, so instances created by earlier tests also count; only
		  // a lower bound of 1 can be asserted.
		  boolean areObjsV = (PrimeCustomer.getCustomersNo() >= 1);
		  assertEquals(true, areObjsV);
		  t.close();
	  }	
	  
	  @Test
	  public void _413testSetFieldException_mark4() {		
		  try {
			  // Try-with-resources closes t even when setDiscount throws; the exception then lands
			  // in the empty outer catch and the test passes.
			  try(PrimeCustomer t = new PrimeCustomer(1, "", 1, 1, 0)) {
				  t.setDiscount(-1);
				  Assert.fail("setDiscount accepts negative values");
			  }
		  } catch(Exception e) { }
		  try {
			  try(PrimeCustomer t = new PrimeCustomer(1, "", 1, 1, 0)) {
				  // 101 is one past the accepted upper bound of 100.
				  t.setDiscount(101);
				  Assert.fail("setDiscount accepts 100+ values");
			  }
		  } catch(Exception e) { }
	  }	
	  
	  @Test
	  public void _414testConstructorException_mark4() {
		  // Declared as Customer, so close is called through the base type.
		  Customer t = null;
		  try { 
			  // Only the fourth argument is negative; if construction succeeds the object is
			  // closed before the failure is raised.
			  t = new PrimeCustomer(1, "", 0, -1, 1);
			  if(t != null)
				  t.close();
			  Assert.fail("The constructor from the base class must not accept negative values for the parameter!");
		  } catch(Exception e) { }    
		  
		  PrimeCustomer tp = null;
		  try { 
			  // Here every base argument is valid and only the fifth is -1, isolating the
			  // subclass's own check.
			  tp = new PrimeCustomer(1, "", 1, 1, -1);
			  if(tp != null)
				  tp.close();
			  Assert.fail("The constructor must not accept negative values!");
		  } catch(Exception e) { }   
	  }	  
	  
	  @Test
	  public void _415testEqualsClass_mark4() throws Exception {
		  try {
			  // Two instances built from identical arguments must compare equal with equals.
			  try(PrimeCustomer t1 = new PrimeCustomer(1, " ", 1, 1, 1); 
			  PrimeCustomer t2 = new PrimeCustomer(1, " ", 1, 1, 1);){
				  if(!t1.equals(t2))
					  Assert.fail("The equals method is not correct implemented!");
			  } 
		  } catch(Exception e) { }
	  }	  
	  
	  @Test
	  public void _416testSetGetMethodsClass_mark4() throws Exception {
		  try {
			  try(PrimeCustomer t2 = new PrimeCustomer(1, " ", 1, 1, 1);){
				  
				  t2.setCustomerId(2);
				  t2.setName("test 2");
				  t2.setNrTransactions(123);
				  t2.setTotalSpent(2.2f);
				  t2.setDiscount(5);
				  
				  assertEquals(2, t2.getCustomerId());
				  assertEquals("test 2", t2.getName());
				  assertEquals(123, t2.getNrTransactions());
				  // Floats are compared with a 0.1 tolerance, so 2.2f need not round-trip exactly.
				  assertEquals(2.2f, t2.getTotalSpent(), 0.1);
				  assertEquals(5, t2.getDiscount());
			  } 
		  } catch(Exception e) { }
	  }	  
	  
	  @Test
	  public void _417testCompareToMethodsClass_mark4() throws Exception {
		  
		  try {
			  // Identical arguments, including discount 21, must give compareTo == 0.
			  try(PrimeCustomer t1 = new PrimeCustomer(1, " ", 1, 1, 21); 
			  PrimeCustomer t2 = new PrimeCustomer(1, " ", 1, 1, 21);  ){
				  if(t1.compareTo(t2) != 0 )
					  Assert.fail("The compareTo method is not correct implemented!");
			  } 
		  } catch(Exception e) { }
	  }	  
	  
	  @Test 
	  public void _418testClone_mark4() throws Exception {
		  // Not closed and not wrapped in try, so clone's checked exception surfaces through the
		  // throws clause.
		  PrimeCustomer t1= new PrimeCustomer(1, " ", 1, 1, 5);
		  t1.setDiscount(25);;
		  // The clone is then changed independently: t1 keeps discount 25 and t2 is set to 23.
		  PrimeCustomer t2 = (PrimeCustomer) t1.clone();
		  
		  t2.setDiscount(23);
		  
		  assertNotSame(t1, t2); //Are references really pointing to different objects? 
		  if(t1.getCustomerId() != t2.getCustomerId())
			  Assert.fail("clone not correct implemented");
		  if(t1.getNrTransactions() != t2.getNrTransactions())
			  Assert.fail("clone not correct implemented");
		  if(t1.getTotalSpent() != t2.getTotalSpent())
			  Assert.fail("clone not correct implemented");
		  // The names must match while the discounts must differ (25 vs 23), which holds only if
		  // setDiscount on the clone leaves t1 unchanged.
		  if(t1.getName().compareTo(t2.getName()) != 0 || t1.getDiscount() == t2.getDiscount() )
			  Assert.fail("clone not correct implemented");
	  }
	  
	  @Test
	  public void _419testAbstractMethodsClass_mark4() throws Exception {
		  
		  try {
			  try(PrimeCustomer t1 = new PrimeCustomer(1, "N1", 1, 1, 21); ){
				  // For arguments (1, "N1", 1, 1, 21) the text must be exactly "Prime customer 1
				  // has 21% discount".
				  if("Prime customer 1 has 21% discount".compareTo( t1.getAbstractCustomerId()) != 0) 
					  Assert.fail("abstract method not correct implemented");
			  } 
		  } catch(Exception e) { }
	  }
	  
	  //mark5
	  	  
	  //Matrix
	  @Test
	  public void _511testClass_mark5() throws Exception {
		  Class<?> t = Class.forName("eu.ase.test.Matrix");

		  Field[] allFields = t.getDeclaredFields();
		  Constructor<?>[] allConstructors = t.getDeclaredConstructors();
		  // At least three fields are required; the allowed names and types are listed in the loop
		  // below.
		  if(allFields.length < 3) 
			  Assert.fail("Not proper number of the fields");  
		  
		  int noConstr = 0;
		  for(Constructor<?> m : allConstructors)
			  if(m.getName().equals("eu.ase.test.Matrix") )
				  noConstr++;
		  
		  // Exactly two Matrix constructors must be declared, counted the same way as for
		  // Customer.
		  assertEquals(2, noConstr);
		  
		  for(Field f : allFields) {
			  try {
				  assertTrue("The field "+f.toString()+" is private", Modifier.isPrivate(f.getModifiers()));
				  if(f.getName().compareTo("noLines") == 0) {
					  assertEquals("The 'noLines' is type int", int.class, f.getType());
		  	    } else if(f.getName().compareTo("noColumns") == 0) {
		  	    	assertEquals("The 'noColumns' is type int", int.class, f.getType());
		  	    } else if(f.getName().compareTo("matrix") == 0) {
		  	    	assertEquals("The 'matrix' is type Object[][]", Object[][].class, f.getType());
		  	    } else if(f.getName().compareTo("listCustomers") == 0) {
		  	    	// getType returns the erased class, so only List, Stream and Predicate are
		  	    	// checked, not their Customer type arguments.
		  	    	assertEquals("The 'listCustomers' is type List<Customer>", List.class, f.getType());
		  	    } else if(f.getName().compareTo("streamCustomer") == 0) {
		  	    	assertEquals("The 'streamCustomer' is type Stream<Customer>", Stream.class, f.getType());
		  	    } else if(f.getName().compareTo("predicate") == 0) {
		  	    	assertEquals("The 'predicate' is type Predicate<Customer>", Predicate.class, f.getType());
		  	    } else if(f.getName().compareTo("threadsArrayWorkerTasks") == 0) {
		  	    	assertEquals("The 'threadsArrayWorkerTasks' is type MyR[]", MyR[].class, f.getType());
		  	    } else {
		  	    	//something is wrong. Something is changed like name, type of field and so on.   
		  	    	Assert.fail("The field "+f.toString()+" has problems in the class: "+t.getName());
		  	    }
			  } catch(Exception nsfe) {
				  Assert.fail("The field "+f.toString()+" has problems in the class: "+t.getName());
			  }
		  }
	  }	  
	  
	  @Test
	  public void _512testSetGetMethodsClass_mark5() throws Exception {

		  Matrix m0 = null;		  
		  if(m0 == null) {
			  try { 
				  // The first argument is the line count and the second the column count, as shown
				  // by Matrix(2, 3, ...) holding 2 arrays of 3.
				  m0 = new Matrix(1, -1, null);
				  Assert.fail("The constructor from the class must not accept less than zero value for the parameter!");
			  } catch(Exception e) { }
		  }
		  try { 
			  m0 = new Matrix(-1, 1, null);
			  Assert.fail("The constructor from the class must not accept less than zero value for the parameter!");
		  } catch(Exception e) { }
		  
		  try { 
			  m0 = new Matrix(-1, -1, null);
			  Assert.fail("The constructor from the class must not accept less than zero value for the parameter!");
		  } catch(Exception e) { }
		  
		  // Zero by zero is accepted, and a null array must be stored as null.
		  Matrix m1 = new Matrix(0, 0, null);
		  assertEquals(0, m1.getNoLines());
		  assertEquals(0, m1.getNoColumns());
		  if(m1.getMatrix() != null)
			  Assert.fail("The constructor from the class must is not working properly!");
		  
		  Matrix m2 = new Matrix(2, 3, new Object[][] {
			  new Object[3], new Object[3]
		  });
		  assertEquals(2, m2.getNoLines());
		  assertEquals(3, m2.getNoColumns());
		  Object[][] mv2 = new Object[][] {
			  new Object[3], new Object[3]
		  };
		  // Every cell here is null, and assertEquals(null, null) passes, so only the dimensions
		  // and the presence of an array are really exercised.
		  for(int i=0; i< m2.getNoLines(); i++) 
			  for(int j=0; j< m2.getNoColumns(); j++) 
				  assertEquals(mv2[i][j], m2.getMatrix()[i][j]);
		  
		  //creating a vector of Customers; these customers are added in a vector as also in a matrix. 
		  //Afterwards, all are compared among them.
		  PrimeCustomer v1 = new PrimeCustomer(1, "N 1", 3, 21, 11); 
		  PrimeCustomer v2= new PrimeCustomer(2, "N 2", 4, 22, 12); 
		  PrimeCustomer v3 = new PrimeCustomer(3, "N 3", 5, 21, 13); 
		  PrimeCustomer v4 = new PrimeCustomer(4, "N 4", 6, 22, 14); 
		  PrimeCustomer[] v = new PrimeCustomer[]{v1, v2, v3, v4 };
		  Matrix m3 = new Matrix(2, 2, new Object[][] {
			  {v1, v2}, {v3, v4}
		  });
		  assertEquals(2, m3.getNoLines());
		  assertEquals(2, m3.getNoColumns());
		  
		  for(int i=0; i< m3.getNoLines(); i++) 
			  for(int j=0; j< m3.getNoColumns(); j++) {
				  PrimeCustomer vp = (PrimeCustomer) m3.getMatrix()[i][j];
				  // Row-major index: with 2 columns, cell (1,0) maps to 1*2+0 = 2, which is v3.
				  assertEquals(vp, v[i*m3.getNoColumns() + j]);
			  }
	  }		  
	  
	  @Test
	  public void _513testSetGetMethodsClass_mark5() throws Exception {		  
		  
		  Matrix m0 = new Matrix(0, 0, null);
		  try { 
			  // Each setter must reject -1 by throwing; if it accepts, the AssertionError escapes
			  // the catch.
			  m0.setNoLines(-1); 
			  Assert.fail("The set method must not accept the negative values!");
		  } catch(Exception e) { }
		  try { 
			  m0.setNoColumns(-1); 
			  Assert.fail("The set method must not accept the negative values!");
		  } catch(Exception e) { }
		  try {
			  m0.setNoLines(1); 
			  m0.setNoColumns(1); 
			  // Any exception from here to the end of the block is absorbed by the catch and lets
			  // the test pass.
			  Object[][] mv = new Object[][] {{new PrimeCustomer(1, "N 1", 1, 21, 21)}};
			  m0.setMatrix(mv);
			  assertEquals(1, m0.getNoLines());
			  assertEquals(1, m0.getNoColumns());
			  // Arrays use identity equals, so getMatrix must return the same array reference
			  // passed to setMatrix.
			  if(!mv.equals(m0.getMatrix())) 
				  Assert.fail("The set and get methods are not working properly!");
		  } catch(Exception e) { }
	  }		
	  
	  
	  @Test
	  public void _514testCloneEquals_mark5() throws Exception {
		  
		  Object[][] mv = new Object[][] {
			  {new PrimeCustomer(1, "N 1", 1, 21, 21), new PrimeCustomer(2, "N 2", 2, 21, 22), new PrimeCustomer(3, "N 3", 3, 21, 23)}, 
			  {new PrimeCustomer(4, "N 4", 4, 21, 24), new PrimeCustomer(5, "N 5", 5, 21, 25), new PrimeCustomer(6, "N 6", 6, 21, 26)}
		  };
		  
		  Matrix m1 = new Matrix(2, 3, mv);
		  
		  // Matrix.clone must return a Matrix, and CloneNotSupportedException propagates through
		  // the throws clause.
		  Matrix m2 = (Matrix) m1.clone();
		  if(m1.getNoLines() != m2.getNoLines())
			  Assert.fail("The clone method is not working properly!");
		  if(m1.getNoColumns() != m2.getNoColumns())
			  Assert.fail("The clone method is not working properly!");
		  Object[][] mv1 = m1.getMatrix();
		  Object[][] mv2 = m2.getMatrix();
		  // The clone must hold a different outer array reference from the source.
		  if(mv1 == mv2) 
			  Assert.fail("The clone method is not working properly!");
		  //counts the elements that are the same or equal in both matrices
		  int c = 0;
		  for(int i=0; i< m1.getNoLines(); i++) 
			  for(int j=0; j< m1.getNoColumns(); j++) {
				  // A cell counts if it is shared or equal, so both shallow and deep cell copies
				  // pass; for 2x3 the count must reach 6.
				  if(mv1[i][j] == mv2[i][j] || mv1[i][j].equals(mv2[i][j]))
					  c ++;
			  }
		  assertEquals(m1.getNoLines()*m1.getNoColumns(), c);
		  
		  // The clone must also be equal to the source through Matrix.equals.
		  if(!m1.equals(m2))
			  Assert.fail("The clone and equals methods are not working properly!");
		  
	  }
	  
	  @Test
	  public void _515testGetNotNullAndHash_mark5() throws Exception {		  
		  Object[][] mv = new Object[][] {
			  {new PrimeCustomer(1, "N 1", 1, 21, 21), new PrimeCustomer(2, "N 2", 2, 21, 22), new PrimeCustomer(3, "N 3", 3, 21, 23)}, 
			  {new PrimeCustomer(4, "N 4", 4, 21, 24), new PrimeCustomer(5, "N 5", 5, 21, 25), new PrimeCustomer(6, "N 6", 6, 21, 26)}
		  };
		  
		  Matrix m1 = new Matrix(2, 3, mv);
		  
		  int n = m1.getNotNullsNumber();
		  // A full 2x3 matrix has 6 non-null cells.
		  assertEquals(m1.getNoLines()*m1.getNoColumns(), n);
		  
		  int h1 = m1.hashCode();
		  int h2 = m1.hashCode();
		  // hashCode must be non-zero and stable across two calls on an unchanged matrix.
		  if(h1 == 0 || h1 != h2)
			  Assert.fail("The hashCode method is not working properly!");
		  
		  /** another test with a matrix not full **/
		  m1 = new Matrix(0, 0, null);
		  // A null array must count as zero non-null cells rather than throw.
		  n = m1.getNotNullsNumber();
		  assertEquals(0, n);
		  
		  Object[][] mv2 = new Object[][] {
			  {new PrimeCustomer(1, "N 1", 1, 21, 21), new PrimeCustomer(2, "N 2", 2, 21, 22), new PrimeCustomer(3, "N 3", 3, 21, 23)}, 
			  new Object[3], new Object[3]
		  };
		  // Only the first row is filled, so the expected count is 3 out of 9.
		  Matrix m2 = new Matrix(3, 3, mv2);
		  
		  int n2 = m2.getNotNullsNumber();
		  assertEquals(3, n2);		  
	  }	  
	  
	  //mark6
	  
	  @Test
	  public void _611testBinaryFilesOps_mark6() throws Exception {
		  List<Customer> list = new ArrayList<>();
		  Object[][] mv = new Object[][] {
			  {new PrimeCustomer(1, "N 1", 1, 21, 21), new PrimeCustomer(2, "N 2", 2, 21, 22), new PrimeCustomer(3, "N 3", 3, 21, 23)}, 
			  {new PrimeCustomer(4, "N 4", 4, 21, 24), new PrimeCustomer(5, "N 5", 5, 21, 25), new PrimeCustomer(6, "N 6", 6, 21, 26)}
		  };
		  Matrix m1 = new Matrix(2, 3, mv);
		  // The list is filled row-major, so its order is the order written to the file.
		  for(int i=0; i< m1.getNoLines(); i++) 
			  for(int j=0; j< m1.getNoColumns(); j++)
				  list.add((PrimeCustomer)m1.getMatrix()[i][j]);

		  // The file t1.bin is relative to the working directory; it is deleted right after
		  // reading, before any assertion can stop the test.
		  Matrix.writeBinary("t1.bin", list);
		  List<Customer> list2 = Matrix.readBinary("t1.bin");
		  File f = new File("t1.bin");
		  if(f.exists()) f.delete();
		  
		  if(list2 != null) {
			  assertEquals(list2.size(), list.size());
			  // The read list must be a new object, and each element must be a different but equal
			  // object, i.e. a deserialized copy.
			  assertNotSame(list, list2); //Are the list and list2 equal or they are 2 different objects in the memory?
			  int idx = 0;
			  for(idx = 0; idx<list.size(); idx++){
				  PrimeCustomer p1 = (PrimeCustomer)list.get(idx);
				  PrimeCustomer p2 = (PrimeCustomer)list2.get(idx);
				  if(p1 == p2 || !p1.equals(p2) )
					  Assert.fail("writeBinary / readBinary related to clone/equals aren't correct");
			  }			  
				  
		  }else {
			  Assert.fail("writeBinary / readBinary aren't correct");
		  }
	  }	
	  
	  //mark7
	  
	  @Test
	  public void _711testTransformMatrix2VectorAndLambdaSort_point1() throws Exception {
		  List<Customer> list = new ArrayList<>();
		  Object[][] mv = new Object[][] {
			  {new PrimeCustomer(4, "uN 1", 4, 21, 24), new PrimeCustomer(2, "uN 5", 2, 21, 22), new PrimeCustomer(6, "N 6", 6, 21, 26)}, 
			  {new PrimeCustomer(1, "Nc 4", 1, 21, 21), new PrimeCustomer(5, "N 5", 5, 21, 25), new PrimeCustomer(3, "uN 3", 3, 21, 23)}
		  };
		  Matrix m1 = new Matrix(2, 3, mv);
		  for(int i=0; i< m1.getNoLines(); i++) 
			  for(int j=0; j< m1.getNoColumns(); j++)
				  list.add((PrimeCustomer)m1.getMatrix()[i][j]);

		  // sorted() uses natural ordering, i.e. Customer.compareTo; the reference list is sorted
		  // first and then filtered, keeping order.
		  List<Customer> rinter = list.stream().sorted().collect(Collectors.toList());
		  List<Customer> l1 = rinter.stream()
				  .filter(p->p.getNrTransactions() >= 5)
				  .collect(Collectors.toList());	  
		  
		  List<Customer> l2 = m1.transformMatrix2VectorAndLambdaSortCustomers();
		  
		  // List.equals compares element by element in order, so the method must produce the same
		  // order as the reference.
		  if(!l1.equals(l2))
			  Assert.fail("transformMatrix2VectorAndLambdaSortCustomers isn't correct implemented!");
		  
		  //the stream kept by the matrix must already be consumed, so reusing it has to throw
		  try {
			  m1.setPredicate(p->p.getNrTransactions() >= 5);
			  // collect is the terminal operation that throws IllegalStateException when the
			  // stream was already consumed inside the transform method.
			  List<Customer> l3 = (List<Customer>) m1.getStreamCustomer().filter(m1.getPredicate()).collect(Collectors.toList());
			  
			  // A mismatch only prints a message and does not fail the test.
			  if(!l3.equals(l2))
				  System.out.println("Stream was not use within the class!");
			  
			  // Reached only when the stored stream could still be consumed, that is, when no
			  // IllegalStateException was thrown.
			  Assert.fail("transformMatrix2VectorAndLambdaSortCustomers isn't correct implemented at stream processing!");
			  
		  } catch(IllegalStateException itse) {
		  }
	  }	
	  
	  //mark8
	  
	  @Test
	  public void _811testCalculateSum_point1() throws Exception {
		  Object[][] mv = new Object[][] {
			  {new PrimeCustomer(1, "N 1", 1, 20, 24), new PrimeCustomer(5, "N 5", 5, 21, 25), new PrimeCustomer(3, "N 3", 3, 22, 23)}, 
			  {new PrimeCustomer(4, "N 4", 4, 23, 21), new PrimeCustomer(2, "N 2", 2, 24, 22), new PrimeCustomer(6, "N 6", 6, 25, 26)}
		  };
		  Matrix m1 = new Matrix(2, 3, mv);
		  float result = 0;
		  
		  for(int i=0; i< m1.getNoLines(); i++) 
			  for(int j=0; j< m1.getNoColumns(); j++)
				  result += ((Customer)m1.getMatrix()[i][j]).getTotalSpent();
		  
		  // The expected value is the plain sum of getTotalSpent over all six cells, compared
		  // within 0.1.
		  assertEquals(result, m1.calculateEarnings(), 0.1);
		  
	  }	  
	  
	  //mark9
	  
	  @Test
	  public void _911testCalculateAverageAgeMultiTh_point2() throws Exception {
		  Object[][] mv = new Object[][] {
				  {new PrimeCustomer(1, "N 1", 1, 20, 24), new PrimeCustomer(5, "N 5", 5, 21, 25), new PrimeCustomer(3, "N 3", 3, 22, 23)}, 
				  {new PrimeCustomer(4, "N 4", 4, 23, 21), new PrimeCustomer(2, "N 2", 2, 24, 22), new PrimeCustomer(6, "N 6", 6, 25, 26)}
			  };
			  float result1 = 0;
			  float result2 = 0;
		  Matrix m1 = new Matrix(2, 3, mv);
		  // One MyR per row, built from the matrix and the row index; the pool has as many threads
		  // as rows, so all rows can run at once.
		  MyR[] thArrayWorkerTasks = new MyR[m1.getNoLines()];
		  ExecutorService execThreadPool = Executors.newFixedThreadPool(m1.getNoLines());
		  for(int i=0; i<m1.getNoLines(); i++) {
			  thArrayWorkerTasks[i] = new MyR(m1, i);
			  execThreadPool.execute(thArrayWorkerTasks[i]);
		  }
		  // shutdown stops new submissions, and awaitTermination with Long.MAX_VALUE nanoseconds
		  // waits in practice without limit.
		  execThreadPool.shutdown();
		  try { 
			  execThreadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);//waits until all the worker tasks are finished
		  } catch(InterruptedException ie) {
			  // On interruption the trace is printed and the sums are read anyway, possibly from
			  // tasks that had not finished.
			  ie.printStackTrace();
		  }
		  
		  for(int it=0; it<thArrayWorkerTasks.length; it++)
			  result1 += thArrayWorkerTasks[it].getSum();
		  
		  // calculateEarningsMultiThreading must match the sum of the per-row task results within
		  // 0.1.
		  assertEquals(result1, m1.calculateEarningsMultiThreading(), 0.1);
		  //runs again the worker tasks kept by the matrix and compares their sum with the first one
		  ExecutorService execThreadPool2 = Executors.newFixedThreadPool(m1.getNoLines());
		  // This array is read only after calculateEarningsMultiThreading has run, and it must
		  // hold at least noLines tasks or the loop below throws.
		  MyR[] thArrayWorkerTasks2 = m1.getThreadsArrayWorkerTasks();
		  for(int i=0; i<m1.getNoLines(); i++) {
			  // The same task objects are run a second time in a fresh pool, since the first pool
			  // cannot be reused after shutdown.
			  execThreadPool2.execute(thArrayWorkerTasks2[i]);
		  }
		  execThreadPool2.shutdown();
		  try { 
			  execThreadPool2.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);//waits until all the worker tasks are finished
		  } catch(InterruptedException ie) {
			  ie.printStackTrace();
		  }
		  
		  for(int it=0; it<thArrayWorkerTasks2.length; it++)
			  result2 += thArrayWorkerTasks2[it].getSum();
		  
		  // The equality requires each task's getSum to give the same total on a second run rather
		  // than add to its first result.
		  assertEquals(result1, result2, 0.1);
	  }	   
}
