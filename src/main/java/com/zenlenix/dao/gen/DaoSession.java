/*
 * Builds a per-session set of table access objects from the configs that DaoMaster registered. The
 * constructor first copies each DaoConfig and gives the copy an identity scope of the requested
 * type. It then creates each DAO on its copy, with this session as owner. Finally it registers
 * each DAO under its entity class, so the base session's generic entity methods can find it. clear
 * empties every identity scope, and the getters hand out the DAOs, which live as long as the
 * session. Sessions made from the same map do not share a cache, because each one clones its
 * configs and builds new scopes.
 */
package com.zenlenix.dao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zenlenix.dao.UserInfo;
import com.zenlenix.dao.AcceptTaskInfo;
import com.zenlenix.dao.BuildWorkInfo;
import com.zenlenix.dao.DeviceInfo;
import com.zenlenix.dao.DispatchFileInfo;
import com.zenlenix.dao.LinkageInfo;
import com.zenlenix.dao.ObtainEvidenceInfo;
import com.zenlenix.dao.PriceInfo;
import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.RoadStatusInfo;
import com.zenlenix.dao.ScoreListInfo;
import com.zenlenix.dao.SiteSupervisionDetailInfo;
import com.zenlenix.dao.TrafficInfo;
import com.zenlenix.dao.buildwork.ResuceCarTypeInfo;
import com.zenlenix.dao.buildwork.ResuceProjectInfo;
import com.zenlenix.dao.buildwork.ResuceTypeInfo;
import com.zenlenix.dao.buildwork.RoadInfo;
import com.zenlenix.dao.buildwork.SamePointCarInfo;

import com.zenlenix.dao.gen.UserInfoDao;
import com.zenlenix.dao.gen.AcceptTaskInfoDao;
import com.zenlenix.dao.gen.BuildWorkInfoDao;
import com.zenlenix.dao.gen.DeviceInfoDao;
import com.zenlenix.dao.gen.DispatchFileInfoDao;
import com.zenlenix.dao.gen.LinkageInfoDao;
import com.zenlenix.dao.gen.ObtainEvidenceInfoDao;
import com.zenlenix.dao.gen.PriceInfoDao;
import com.zenlenix.dao.gen.RescueConfigureInfoDao;
import com.zenlenix.dao.gen.RescueDetailInfoDao;
import com.zenlenix.dao.gen.RescueListInfoDao;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.dao.gen.RoadStatusInfoDao;
import com.zenlenix.dao.gen.ScoreListInfoDao;
import com.zenlenix.dao.gen.SiteSupervisionDetailInfoDao;
import com.zenlenix.dao.gen.TrafficInfoDao;
import com.zenlenix.dao.gen.ResuceCarTypeInfoDao;
import com.zenlenix.dao.gen.ResuceProjectInfoDao;
import com.zenlenix.dao.gen.ResuceTypeInfoDao;
import com.zenlenix.dao.gen.RoadInfoDao;
import com.zenlenix.dao.gen.SamePointCarInfoDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master's configs. Each carries this session's identity scope,
     * and clear() empties those scopes. Each DAO keeps working through the copy it was built on.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig acceptTaskInfoDaoConfig;
    private final DaoConfig buildWorkInfoDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig dispatchFileInfoDaoConfig;
    private final DaoConfig linkageInfoDaoConfig;
    private final DaoConfig obtainEvidenceInfoDaoConfig;
    private final DaoConfig priceInfoDaoConfig;
    private final DaoConfig rescueConfigureInfoDaoConfig;
    private final DaoConfig rescueDetailInfoDaoConfig;
    private final DaoConfig rescueListInfoDaoConfig;
    private final DaoConfig rescueTrackInfoDaoConfig;
    private final DaoConfig roadStatusInfoDaoConfig;
    private final DaoConfig scoreListInfoDaoConfig;
    private final DaoConfig siteSupervisionDetailInfoDaoConfig;
    private final DaoConfig trafficInfoDaoConfig;
    private final DaoConfig resuceCarTypeInfoDaoConfig;
    private final DaoConfig resuceProjectInfoDaoConfig;
    private final DaoConfig resuceTypeInfoDaoConfig;
    private final DaoConfig roadInfoDaoConfig;
    private final DaoConfig samePointCarInfoDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned by the getters. Each DAO
     * holds a reference back to this session.
     */
    private final UserInfoDao userInfoDao;
    private final AcceptTaskInfoDao acceptTaskInfoDao;
    private final BuildWorkInfoDao buildWorkInfoDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DispatchFileInfoDao dispatchFileInfoDao;
    private final LinkageInfoDao linkageInfoDao;
    private final ObtainEvidenceInfoDao obtainEvidenceInfoDao;
    private final PriceInfoDao priceInfoDao;
    private final RescueConfigureInfoDao rescueConfigureInfoDao;
    private final RescueDetailInfoDao rescueDetailInfoDao;
    private final RescueListInfoDao rescueListInfoDao;
    private final RescueTrackInfoDao rescueTrackInfoDao;
    private final RoadStatusInfoDao roadStatusInfoDao;
    private final ScoreListInfoDao scoreListInfoDao;
    private final SiteSupervisionDetailInfoDao siteSupervisionDetailInfoDao;
    private final TrafficInfoDao trafficInfoDao;
    private final ResuceCarTypeInfoDao resuceCarTypeInfoDao;
    private final ResuceProjectInfoDao resuceProjectInfoDao;
    private final ResuceTypeInfoDao resuceTypeInfoDao;
    private final RoadInfoDao roadInfoDao;
    private final SamePointCarInfoDao samePointCarInfoDao;

    /**
     * type decides caching for every DAO of this session. daoConfigMap must hold an entry for each
     * DAO class used below; otherwise get returns null, clone throws a NullPointerException, and
     * no session is created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db for its own helpers, such as running work inside a
        // transaction. Every DAO of this session uses the same database.
        super(db);

        // Cloning leaves the master's shared config untouched. Scope settings and cached entities
        // of one session therefore never reach another session made from the same map.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        // With IdentityScopeType.Session this attaches a fresh cache keyed by primary key: loading
        // key 5 twice hands back one object. With None, no cache is kept and each load builds a
        // new object.
        userInfoDaoConfig.initIdentityScope(type);

        acceptTaskInfoDaoConfig = daoConfigMap.get(AcceptTaskInfoDao.class).clone();
        acceptTaskInfoDaoConfig.initIdentityScope(type);

        buildWorkInfoDaoConfig = daoConfigMap.get(BuildWorkInfoDao.class).clone();
        buildWorkInfoDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        dispatchFileInfoDaoConfig = daoConfigMap.get(DispatchFileInfoDao.class).clone();
        dispatchFileInfoDaoConfig.initIdentityScope(type);

        linkageInfoDaoConfig = daoConfigMap.get(LinkageInfoDao.class).clone();
        linkageInfoDaoConfig.initIdentityScope(type);

        obtainEvidenceInfoDaoConfig = daoConfigMap.get(ObtainEvidenceInfoDao.class).clone();
        obtainEvidenceInfoDaoConfig.initIdentityScope(type);

        priceInfoDaoConfig = daoConfigMap.get(PriceInfoDao.class).clone();
        priceInfoDaoConfig.initIdentityScope(type);

        rescueConfigureInfoDaoConfig = daoConfigMap.get(RescueConfigureInfoDao.class).clone();
        rescueConfigureInfoDaoConfig.initIdentityScope(type);

        rescueDetailInfoDaoConfig = daoConfigMap.get(RescueDetailInfoDao.class).clone();
        rescueDetailInfoDaoConfig.initIdentityScope(type);

        rescueListInfoDaoConfig = daoConfigMap.get(RescueListInfoDao.class).clone();
        rescueListInfoDaoConfig.initIdentityScope(type);

        rescueTrackInfoDaoConfig = daoConfigMap.get(RescueTrackInfoDao.class).clone();
        rescueTrackInfoDaoConfig.initIdentityScope(type);

        roadStatusInfoDaoConfig = daoConfigMap.get(RoadStatusInfoDao.class).clone();
        roadStatusInfoDaoConfig.initIdentityScope(type);

        scoreListInfoDaoConfig = daoConfigMap.get(ScoreListInfoDao.class).clone();
        scoreListInfoDaoConfig.initIdentityScope(type);

        // Follows the same clone-then-scope pair as every config above. Both steps are needed for
        // each table, or its DAO runs without this session's cache.
        siteSupervisionDetailInfoDaoConfig = daoConfigMap.get(SiteSupervisionDetailInfoDao.class).clone();
        siteSupervisionDetailInfoDaoConfig.initIdentityScope(type);

        trafficInfoDaoConfig = daoConfigMap.get(TrafficInfoDao.class).clone();
        trafficInfoDaoConfig.initIdentityScope(type);

        resuceCarTypeInfoDaoConfig = daoConfigMap.get(ResuceCarTypeInfoDao.class).clone();
        resuceCarTypeInfoDaoConfig.initIdentityScope(type);

        resuceProjectInfoDaoConfig = daoConfigMap.get(ResuceProjectInfoDao.class).clone();
        resuceProjectInfoDaoConfig.initIdentityScope(type);

        resuceTypeInfoDaoConfig = daoConfigMap.get(ResuceTypeInfoDao.class).clone();
        resuceTypeInfoDaoConfig.initIdentityScope(type);

        roadInfoDaoConfig = daoConfigMap.get(RoadInfoDao.class).clone();
        roadInfoDaoConfig.initIdentityScope(type);

        // Last config to get its scope. From here on every config copy is complete, which the DAO
        // construction below depends on.
        samePointCarInfoDaoConfig = daoConfigMap.get(SamePointCarInfoDao.class).clone();
        samePointCarInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because a DAO reads the scope from
        // its config when it is constructed. Moving these lines above the scope setup would leave
        // the DAOs without the session's cache.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        acceptTaskInfoDao = new AcceptTaskInfoDao(acceptTaskInfoDaoConfig, this);
        buildWorkInfoDao = new BuildWorkInfoDao(buildWorkInfoDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        dispatchFileInfoDao = new DispatchFileInfoDao(dispatchFileInfoDaoConfig, this);
        linkageInfoDao = new LinkageInfoDao(linkageInfoDaoConfig, this);
        obtainEvidenceInfoDao = new ObtainEvidenceInfoDao(obtainEvidenceInfoDaoConfig, this);
        priceInfoDao = new PriceInfoDao(priceInfoDaoConfig, this);
        rescueConfigureInfoDao = new RescueConfigureInfoDao(rescueConfigureInfoDaoConfig, this);
        rescueDetailInfoDao = new RescueDetailInfoDao(rescueDetailInfoDaoConfig, this);
        rescueListInfoDao = new RescueListInfoDao(rescueListInfoDaoConfig, this);
        rescueTrackInfoDao = new RescueTrackInfoDao(rescueTrackInfoDaoConfig, this);
        roadStatusInfoDao = new RoadStatusInfoDao(roadStatusInfoDaoConfig, this);
        scoreListInfoDao = new ScoreListInfoDao(scoreListInfoDaoConfig, this);
        siteSupervisionDetailInfoDao = new SiteSupervisionDetailInfoDao(siteSupervisionDetailInfoDaoConfig, this);
        trafficInfoDao = new TrafficInfoDao(trafficInfoDaoConfig, this);
        resuceCarTypeInfoDao = new ResuceCarTypeInfoDao(resuceCarTypeInfoDaoConfig, this);
        resuceProjectInfoDao = new ResuceProjectInfoDao(resuceProjectInfoDaoConfig, this);
        resuceTypeInfoDao = new ResuceTypeInfoDao(resuceTypeInfoDaoConfig, this);
        roadInfoDao = new RoadInfoDao(roadInfoDaoConfig, this);
        // Passing this makes each DAO belong to this session rather than to the master. Sessions
        // made later get DAOs of their own.
        samePointCarInfoDao = new SamePointCarInfoDao(samePointCarInfoDaoConfig, this);

        // Maps each entity class to its DAO in the base session. Calls that take only an entity or
        // an entity class, such as insert(entity) or load(UserInfo.class, key), then reach the
        // right DAO. An entity class left out here cannot be handled through those generic calls.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(AcceptTaskInfo.class, acceptTaskInfoDao);
        registerDao(BuildWorkInfo.class, buildWorkInfoDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DispatchFileInfo.class, dispatchFileInfoDao);
        registerDao(LinkageInfo.class, linkageInfoDao);
        registerDao(ObtainEvidenceInfo.class, obtainEvidenceInfoDao);
        registerDao(PriceInfo.class, priceInfoDao);
        registerDao(RescueConfigureInfo.class, rescueConfigureInfoDao);
        registerDao(RescueDetailInfo.class, rescueDetailInfoDao);
        registerDao(RescueListInfo.class, rescueListInfoDao);
        registerDao(RescueTrackInfo.class, rescueTrackInfoDao);
        registerDao(RoadStatusInfo.class, roadStatusInfoDao);
        registerDao(ScoreListInfo.class, scoreListInfoDao);
        registerDao(SiteSupervisionDetailInfo.class, siteSupervisionDetailInfoDao);
        registerDao(TrafficInfo.class, trafficInfoDao);
        // The buildwork entities are registered the same way as the others, each under its own
        // entity class imported from that subpackage.
        registerDao(ResuceCarTypeInfo.class, resuceCarTypeInfoDao);
        registerDao(ResuceProjectInfo.class, resuceProjectInfoDao);
        registerDao(ResuceTypeInfo.class, resuceTypeInfoDao);
        registerDao(RoadInfo.class, roadInfoDao);
        registerDao(SamePointCarInfo.class, samePointCarInfoDao);
    }
    
    /**
     * Empties the identity scope of each DAO, so later loads read fresh rows from the database
     * instead of returning cached objects. Entities already handed to callers are not changed, and
     * the database rows stay as they are.
     */
    public void clear() {
        // Each call clears only this session's copy of the scope. Other sessions made from the
        // same DaoMaster keep their cached objects.
        userInfoDaoConfig.clearIdentityScope();
        acceptTaskInfoDaoConfig.clearIdentityScope();
        buildWorkInfoDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        dispatchFileInfoDaoConfig.clearIdentityScope();
        linkageInfoDaoConfig.clearIdentityScope();
        obtainEvidenceInfoDaoConfig.clearIdentityScope();
        priceInfoDaoConfig.clearIdentityScope();
        rescueConfigureInfoDaoConfig.clearIdentityScope();
        rescueDetailInfoDaoConfig.clearIdentityScope();
        rescueListInfoDaoConfig.clearIdentityScope();
        rescueTrackInfoDaoConfig.clearIdentityScope();
        roadStatusInfoDaoConfig.clearIdentityScope();
        scoreListInfoDaoConfig.clearIdentityScope();
        siteSupervisionDetailInfoDaoConfig.clearIdentityScope();
        trafficInfoDaoConfig.clearIdentityScope();
        resuceCarTypeInfoDaoConfig.clearIdentityScope();
        resuceProjectInfoDaoConfig.clearIdentityScope();
        resuceTypeInfoDaoConfig.clearIdentityScope();
        roadInfoDaoConfig.clearIdentityScope();
        samePointCarInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, which is tied to this session's cache. Objects
     * cached by another session are not seen through it.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public AcceptTaskInfoDao getAcceptTaskInfoDao() {
        return acceptTaskInfoDao;
    }

    public BuildWorkInfoDao getBuildWorkInfoDao() {
        return buildWorkInfoDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DispatchFileInfoDao getDispatchFileInfoDao() {
        return dispatchFileInfoDao;
    }

    public LinkageInfoDao getLinkageInfoDao() {
        return linkageInfoDao;
    }

    public ObtainEvidenceInfoDao getObtainEvidenceInfoDao() {
        return obtainEvidenceInfoDao;
    }

    public PriceInfoDao getPriceInfoDao() {
        return priceInfoDao;
    }

    public RescueConfigureInfoDao getRescueConfigureInfoDao() {
        return rescueConfigureInfoDao;
    }

    public RescueDetailInfoDao getRescueDetailInfoDao() {
        return rescueDetailInfoDao;
    }

    public RescueListInfoDao getRescueListInfoDao() {
        return rescueListInfoDao;
    }

    public RescueTrackInfoDao getRescueTrackInfoDao() {
        return rescueTrackInfoDao;
    }

    public RoadStatusInfoDao getRoadStatusInfoDao() {
        return roadStatusInfoDao;
    }

    public ScoreListInfoDao getScoreListInfoDao() {
        return scoreListInfoDao;
    }

    public SiteSupervisionDetailInfoDao getSiteSupervisionDetailInfoDao() {
        return siteSupervisionDetailInfoDao;
    }

    public TrafficInfoDao getTrafficInfoDao() {
        return trafficInfoDao;
    }

    public ResuceCarTypeInfoDao getResuceCarTypeInfoDao() {
        return resuceCarTypeInfoDao;
    }

    public ResuceProjectInfoDao getResuceProjectInfoDao() {
        return resuceProjectInfoDao;
    }

    public ResuceTypeInfoDao getResuceTypeInfoDao() {
        return resuceTypeInfoDao;
    }

    public RoadInfoDao getRoadInfoDao() {
        return roadInfoDao;
    }

    /**
     * Last getter. A new table needs a matching entry in each block here: a config field, the
     * clone-and-scope pair, construction, registerDao, clearIdentityScope and a getter. It also
     * needs the three matching calls in DaoMaster.
     */
    public SamePointCarInfoDao getSamePointCarInfoDao() {
        return samePointCarInfoDao;
    }

}
