/*
 * Local home for the teacher entity. The finders by name and by student, and findAll, return
 * collections, while findByCourse returns a single teacher rather than a collection.
 */
package draretia;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface LocalTeacherHome extends EJBLocalHome {

    public LocalTeacher create(String id, String name)
            throws CreateException;

    public LocalTeacher findByPrimaryKey(String id)
            throws FinderException;

    public Collection findByName(String name) throws FinderException;

    public LocalTeacher findByCourse(LocalCourse course) throws FinderException;

    public Collection findByStudent(LocalStudent student) throws FinderException;

    public Collection findAll() throws FinderException;

}
