/*
 * Local home for the student entity: create takes an id, a name and an age, and findByPrimaryKey
 * returns one student. The other finders return collections filtered by name, exact age, an age
 * range, course or teacher, or all students.
 */
package draretia;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface LocalStudentHome extends EJBLocalHome {

    public LocalStudent create(String id, String name, int age)
            throws CreateException;

    public LocalStudent findByPrimaryKey(String studentId)
            throws FinderException;

    public Collection findByName(String name) throws FinderException;

    public Collection findByAge(int age) throws FinderException;

    public Collection findByAgeRange(int minAge, int maxAge) throws FinderException;

    public Collection findByCourse(LocalCourse course) throws FinderException;

    public Collection findByTeacher(LocalTeacher teacher) throws FinderException;

    public Collection findAll() throws FinderException;

}
